package app.charge;

import com.obdenor.agent.carUtils.CarStatusesEnum;

/**
 * Maps enum ordinals to switch labels: ACTIVE is 1, BATTER_IS_LOW is 2, all others 0. The catches
 * keep class setup working if a constant is missing at runtime.
 */
public abstract class CarStatusOrdinalMap {
    public static final int[] $SwitchMap$com$obdenor$agent$carUtils$CarStatusesEnum;

    static {
        int[] iArr = new int[CarStatusesEnum.values().length];
        try {
            iArr[CarStatusesEnum.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CarStatusesEnum.BATTER_IS_LOW.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$obdenor$agent$carUtils$CarStatusesEnum = iArr;
    }
}
