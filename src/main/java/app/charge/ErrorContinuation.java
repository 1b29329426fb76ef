/*
 * Continuation for ChargeReservationManager.fetchReservationWithRetry; besides the resume result
 * and label it keeps an int and an Exception slot, and each resume re-enters that method with this
 * object.
 */
package app.charge;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public class ErrorContinuation extends ContinuationImpl {
    public final ChargeReservationManager owner;
    public ChargeReservationManager stateOwner;
    public Object result;
    public int label;
    public int input;
    public Exception error;


    public ErrorContinuation(ChargeReservationManager owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is ORed in, so label's low 31 bits keep their value.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchReservationWithRetry(this);
    }
}
