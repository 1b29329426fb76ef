package app.charge;

import app.bratenix.ReservationChargeInfo;

import java.util.Calendar;

/**
 * Holds calculateAndApplyChargeTime's locals across suspension points.
 */
public class ChargeCalcContinuation extends n5.c_2 {
    public final ChargeTimeScheduler machine;
    public ChargeTimeScheduler stateOwner;
    public Calendar calendar;
    public ReservationChargeInfo settingsData;
    public Object input;
    public int label;

    public ChargeCalcContinuation(ChargeTimeScheduler machine, n5.c_2 completion) {
        super(completion);
        this.machine = machine;
    }

    @Override
    public Object o(Object result) {
        this.input = result;
        // Sets the sign bit of label, then re-enters the scheduler with this same object.
        this.label |= Integer.MIN_VALUE;
        return machine.calculateAndApplyChargeTime(this);
    }
}
