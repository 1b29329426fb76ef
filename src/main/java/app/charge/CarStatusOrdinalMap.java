/*
 * Maps CarStatusesEnum ordinals to small case numbers for switch statements: ACTIVE gives 1,
 * BATTER_IS_LOW gives 2, and every other constant stays 0.
 */
package app.charge;

import com.obdenor.agent.carUtils.CarStatusesEnum;

public abstract class CarStatusOrdinalMap {
    public static final int[] CAR_STATUS_CASES;

    static {
        int[] statuses = new int[CarStatusesEnum.values().length];
        // Each lookup has its own try, so a constant missing at run time (NoSuchFieldError) leaves
        // only its own slot at 0.
        try {
            statuses[CarStatusesEnum.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            statuses[CarStatusesEnum.BATTER_IS_LOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        CAR_STATUS_CASES = statuses;
    }
}
