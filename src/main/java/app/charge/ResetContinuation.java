/*
 * Holds its ChargeReservationManager in owner, with label and result slots for initialize's
 * suspensions and a separate stateOwner reference.
 */
package app.charge;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Carries initialize's state between suspensions, and invokeSuspend re-enters initialize with this
 * object.
 */
public class ResetContinuation extends ContinuationImpl {
    public final ChargeReservationManager owner;
    public ChargeReservationManager stateOwner;
    public Object result;
    public int label;

    public ResetContinuation(ChargeReservationManager owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label is set; the state bits below it stay as they were.
        this.label |= Integer.MIN_VALUE;
        return owner.initialize(this);
    }
}
