/*
 * Holds the suspension state of ChargingReservationHelper.awaitReservationInfo. Each resume stores
 * the value, marks label and calls awaitReservationInfo again with this object.
 */
package app.bratenix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class RepositoryContinuation extends ContinuationImpl {
    public final ChargingReservationHelper owner;
    /**
     * repository and scope are not set in this class and start out null.
     */
    public ChargingReservationHelper repository;
    public Ref.ObjectRef<Object> scope;
    public Object result;
    public int label;

    public RepositoryContinuation(ChargingReservationHelper owner, Continuation<Object> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;

        return owner.awaitReservationInfo(this);
    }
}
