package app.charge;

/**
 * Carries checkAndRestoreChargeTime's state, and o always re-enters it with false as the first
 * argument.
 */
public class CarStatusContinuation extends n5.c_2 {
    public final ChargeReservationManager owner;
    public ChargeReservationManager stateOwner;
    public Object input;
    public Object result;
    public int label;


    public CarStatusContinuation(ChargeReservationManager owner, n5.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object o(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.checkAndRestoreChargeTime(false, this);
    }
}
