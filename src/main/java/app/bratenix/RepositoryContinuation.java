package app.bratenix;

import java.util.concurrent.TimeoutException;

public final class RepositoryContinuation extends n5.c_2 {
    public final ChargingReservationHelper owner;
    public ChargingReservationHelper repository;
    public v5.y_2 scope;
    public Object result;
    public int label;

    public RepositoryContinuation(ChargingReservationHelper owner, n5.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object o(Object result) throws TimeoutException {
        this.result = result;
        // Sets the sign bit of label and keeps its low bits.
        this.label = this.label | Integer.MIN_VALUE;

        // Re-enters awaitReservationInfo with this same object. The repository and scope fields
        // are not set in this class.
        return owner.awaitReservationInfo(this);
    }
}
