package app.charge;

/**
 * Carries initialize's state between suspensions, and o re-enters initialize with this object.
 */
public class ResetContinuation extends n5.c_2 {
    public final ChargeReservationManager owner;
    public ChargeReservationManager stateOwner;
    public Object result;
    public int label;

    public ResetContinuation(ChargeReservationManager owner, n5.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object o(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.initialize(this);
    }
}
