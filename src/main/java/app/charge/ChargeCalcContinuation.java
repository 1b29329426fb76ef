/*
 * Continuation for ChargeTimeScheduler.calculateAndApplyChargeTime; it keeps the scheduler, a
 * Calendar and a ReservationChargeInfo slot across suspensions, and each resume stores the result
 * in input and re-enters that method with this same object.
 */
package app.charge;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.bratenix.ReservationChargeInfo;

import java.util.Calendar;

public class ChargeCalcContinuation extends ContinuationImpl {
    public final ChargeTimeScheduler machine;
    public ChargeTimeScheduler stateOwner;
    public Calendar calendar;
    public ReservationChargeInfo settingsData;
    public Object input;
    public int label;

    public ChargeCalcContinuation(ChargeTimeScheduler machine, Continuation<Object> completion) {
        super(completion);
        this.machine = machine;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.input = result;
        // Only the sign bit is added, so the state value in the low bits of label is kept.
        this.label |= Integer.MIN_VALUE;
        return machine.calculateAndApplyChargeTime(this);
    }
}
