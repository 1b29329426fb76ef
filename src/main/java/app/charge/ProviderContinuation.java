package app.charge;

/**
 * Carries refreshReservation's state between suspensions, and o re-enters it with this object.
 */
public class ProviderContinuation extends n5.c_2 {
    public final ChargeReservationManager owner;
    public ChargeReservationManager stateOwner;
    public Object result;
    public int label;

    public ProviderContinuation(ChargeReservationManager owner, n5.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object o(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.refreshReservation(this);
    }
}
