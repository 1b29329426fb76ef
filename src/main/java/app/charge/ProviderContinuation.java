/*
 * Keeps its ChargeReservationManager in owner, plus result and label slots, and a separate
 * stateOwner reference that starts null.
 */
package app.charge;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Carries refreshReservation's state between suspensions, and invokeSuspend re-enters it with
 * this object.
 */
public class ProviderContinuation extends ContinuationImpl {
    public final ChargeReservationManager owner;
    public ChargeReservationManager stateOwner;
    public Object result;
    public int label;

    public ProviderContinuation(ChargeReservationManager owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is ORed in, so a label of 2 becomes 0x80000002 with the low bits kept.
        this.label |= Integer.MIN_VALUE;
        return owner.refreshReservation(this);
    }
}
