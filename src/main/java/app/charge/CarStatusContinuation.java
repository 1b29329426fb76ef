/*
 * Continuation object bound to one ChargeReservationManager, holding a resume result, a label and
 * two spare slots (stateOwner and input) across suspensions of checkAndRestoreChargeTime.
 */
package app.charge;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Carries checkAndRestoreChargeTime's state, and invokeSuspend always re-enters it with false as
 * the first argument.
 */
public class CarStatusContinuation extends ContinuationImpl {
    public final ChargeReservationManager owner;
    public ChargeReservationManager stateOwner;
    public Object input;
    public Object result;
    public int label;


    public CarStatusContinuation(ChargeReservationManager owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so the low 31 bits survive; for
        // example label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return owner.checkAndRestoreChargeTime(false, this);
    }
}
