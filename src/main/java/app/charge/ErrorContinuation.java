package app.charge;

/**
 * Carries fetchReservationWithRetry's state, including an int and the last Exception, between
 * attempts.
 */
public class ErrorContinuation extends n5.c_2 {
    public final ChargeReservationManager owner;
    public ChargeReservationManager stateOwner;
    public Object result;
    public int label;
    public int input;
    public Exception error;


    public ErrorContinuation(ChargeReservationManager owner, n5.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object o(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchReservationWithRetry(this);
    }
}
