/*
 * Maps each GetFunctionTypeEnum ordinal to a case number, FUNCTION to 1 and SENSOR to 2, with 0
 * for any other constant, and a constant absent at run time leaves its slot 0.
 */
package app.bratenix;

import com.obdenor.agent.carUtils.GetFunctionTypeEnum;

public abstract class GetFunctionEnumMapping {
    public static final int[] FUNCTION_TYPE_CASES;

    static {
        int[] types = new int[GetFunctionTypeEnum.values().length];
        try {
            types[GetFunctionTypeEnum.FUNCTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            types[GetFunctionTypeEnum.SENSOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        FUNCTION_TYPE_CASES = types;
    }
}
