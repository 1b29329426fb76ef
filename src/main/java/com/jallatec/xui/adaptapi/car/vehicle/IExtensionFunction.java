/*
 * Declares integer IDs for extension vehicle functions and the value sets some of them carry. Each
 * function ID is CAR_MODULE_EXTENSION plus a group block from 0x1000 to 0x8000, one block per
 * nested interface, plus a small offset for the function. IDs from different groups cannot collide
 * as long as offsets stay below 0x1000. The @IntDef annotations let Android lint flag ints outside
 * the listed values wherever a parameter or return value carries them. They perform no runtime
 * check.
 */
package com.jallatec.xui.adaptapi.car.vehicle;

import androidx.annotation.IntDef;

public interface IExtensionFunction {
    /**
     * Every function ID below is a compile-time constant folded from this base. Changing it shifts
     * every ID, and any caller compiled against the old values keeps its inlined copies until it
     * is recompiled.
     */
    int CAR_MODULE_EXTENSION = -1610612736;

    /**
     * An annotation type nested in an interface is implicitly public and static, so callers refer
     * to it as IExtensionFunction.VehicleWeightParam.
     */
    @IntDef({
        VehicleWeightParam.QLY2_FLOAT,
        VehicleWeightParam.QLY2_NO_INFO,
        VehicleWeightParam.QLY2_VALID
    })
    @interface VehicleWeightParam {
        int QLY2_FLOAT = 0;
        int QLY2_NO_INFO = 1;
        int QLY2_VALID = 2;
    }

    @IntDef({
        DoorMoveState.UNKNOWN,
        DoorMoveState.FULL_CLOSED,
        DoorMoveState.MOVING_OUT,
        DoorMoveState.MOVING_OUT_BREAK,
        DoorMoveState.STOP_DURING_OPEN,
        DoorMoveState.FULL_OPENED,
        DoorMoveState.MOVING_IN,
        DoorMoveState.MOVING_IN_BREAK,
        DoorMoveState.STOP_DURING_CLOSE,
        DoorMoveState.HALF_CLOSED,
        DoorMoveState.STOP_MINIMUM_POINT_FOR_CLOSE
    })
    @interface DoorMoveState {
        // Values run consecutively from 0 to 10. UNKNOWN is 0, which is also the int default, so
        // an unassigned int field reads as UNKNOWN.
        int UNKNOWN = 0;
        int FULL_CLOSED = 1;
        int MOVING_OUT = 2;
        int MOVING_OUT_BREAK = 3;
        int STOP_DURING_OPEN = 4;
        int FULL_OPENED = 5;
        int MOVING_IN = 6;
        int MOVING_IN_BREAK = 7;
        int STOP_DURING_CLOSE = 8;
        int HALF_CLOSED = 9;
        int STOP_MINIMUM_POINT_FOR_CLOSE = 10;
    }

    @IntDef({
        EpbType.NO_EPB,
        EpbType.ONE_EPB,
        EpbType.TWO_EPB
    })
    @interface EpbType {
        int NO_EPB = 0;
        int ONE_EPB = 1;
        int TWO_EPB = 2;
    }

    @IntDef({
        HudTheme.DAY_MODE,
        HudTheme.NIGHT_MODE
    })
    @interface HudTheme {
        // Only these two values are allowed. Any other int passed where HudTheme is required is
        // flagged by lint, not rejected at runtime.
        int DAY_MODE = 0;
        int NIGHT_MODE = 1;
    }

    interface IExtensionVehicle {
        /**
         * This is block 0x1000, and its offsets 1 to 15 are declared out of numeric order. Check
         * the whole block for a free offset before adding one. For example, -1610612736 + 4096 +
         * 10 = -1610608630.
         */
        int FUNC_ELEC_CHROM_FAILR = CAR_MODULE_EXTENSION + 0x1000 + 10;
        int FUNC_WINDOW_TRANSPARENCY_TIMEOUT = CAR_MODULE_EXTENSION + 0x1000 + 9;
        int SETTING_FUNC_AMBIENCE_LIGHT_MAINZONES_RED = CAR_MODULE_EXTENSION + 0x1000 + 3;
        int SETTING_FUNC_AMBIENCE_LIGHT_MAINZONES_GREEN = CAR_MODULE_EXTENSION + 0x1000 + 4;
        int SETTING_FUNC_AMBIENCE_LIGHT_MAINZONES_BLUE = CAR_MODULE_EXTENSION + 0x1000 + 5;
        int SETTING_FUNC_AMBIENCE_LIGHT_BOTZONES_RED = CAR_MODULE_EXTENSION + 0x1000 + 6;
        int SETTING_FUNC_AMBIENCE_LIGHT_BOTZONES_GREEN = CAR_MODULE_EXTENSION + 0x1000 + 7;
        int SETTING_FUNC_AMBIENCE_LIGHT_BOTZONES_BLUE = CAR_MODULE_EXTENSION + 0x1000 + 8;
        int SETTING_FUNC_LANGUAGE = CAR_MODULE_EXTENSION + 0x1000 + 2;
        int BCM_FUNC_WINDOW_TRANSPARENCY_VALD = CAR_MODULE_EXTENSION + 0x1000 + 1;
        int FUNC_LOCKING_CEN_STS_UPD_EVE = CAR_MODULE_EXTENSION + 0x1000 + 13;
        int FUNC_LOCKING_CEN_STS_TRIG_SRC = CAR_MODULE_EXTENSION + 0x1000 + 14;
        int FUNC_AUTOMATIC_WINDOW_LIFT = CAR_MODULE_EXTENSION + 0x1000 + 15;
        int FUNC_LE_SOLAR_DATA = CAR_MODULE_EXTENSION + 0x1000 + 11;
        int FUNC_RI_SOLAR_DATA = CAR_MODULE_EXTENSION + 0x1000 + 12;
    }

    interface IDoor {
        /**
         * Block 0x5000 uses offsets 1 to 5 in declaration order.
         */
        int BCM_DOOR_OPEN_INTE_WARN_DATA = CAR_MODULE_EXTENSION + 0x5000 + 1;
        int BCM_DOOR_OPEN_WARN_LEFT_INDCN = CAR_MODULE_EXTENSION + 0x5000 + 2;
        int BCM_DOOR_OPEN_WARN_RIGHT_INDCN = CAR_MODULE_EXTENSION + 0x5000 + 3;
        int BCM_FUNC_DOOR_MOVE_STATE = CAR_MODULE_EXTENSION + 0x5000 + 4;
        int BCM_FUNC_MANUAL_SWITCHING_ELECTRIC_DOOR = CAR_MODULE_EXTENSION + 0x5000 + 5;
    }

    interface IEpb {
        /**
         * In block 0x4000, offset 1 is the single or double setting. The release IDs take the even
         * offsets 2 and 4, and the apply IDs take the odd offsets 3 and 5, with the SECOND pair
         * one step above the first.
         */
        int SETTING_FUNC_EPB_SINGLE_OR_DOUBLE = CAR_MODULE_EXTENSION + 0x4000 + 1;
        int SETTING_FUNC_EPB_APPLY_ENABLE = CAR_MODULE_EXTENSION + 0x4000 + 3;
        int SETTING_FUNC_EPB_RELEASE_ENABLE = CAR_MODULE_EXTENSION + 0x4000 + 2;
        int SETTING_FUNC_EPB_APPLY_ENABLE_SECOND = CAR_MODULE_EXTENSION + 0x4000 + 5;
        int SETTING_FUNC_EPB_RELEASE_ENABLE_SECOND = CAR_MODULE_EXTENSION + 0x4000 + 4;
    }

    interface IAdjust {
        /**
         * Block 0x7000 uses offsets 1 to 6, declared in a different order from their values.
         */
        int DRIVER_SEAT_BUTTON_PRESSED = CAR_MODULE_EXTENSION + 0x7000 + 5;
        int DRIVER_POSITION_ADJUST_STOP = CAR_MODULE_EXTENSION + 0x7000 + 6;
        int STEER_WHEEL_BUTTON_PRESSED = CAR_MODULE_EXTENSION + 0x7000 + 3;
        int HUD_ADJUST_STATE = CAR_MODULE_EXTENSION + 0x7000 + 4;
        int MIRROR_BUTTON_PRESSED_AT_DRIVER = CAR_MODULE_EXTENSION + 0x7000 + 1;
        int EXTERN_MIRROR_ADJUST_HMI_REQ = CAR_MODULE_EXTENSION + 0x7000 + 2;
    }

    interface IOnRange {
        /**
         * Block 0x8000 is the highest. Its largest ID is -1610612736 + 32768 + 5 = -1610579963,
         * which stays far from int overflow.
         */
        int SETTING_FUNC_WHOLE_WEIGHT = CAR_MODULE_EXTENSION + 0x8000 + 1;
        int SETTING_FUNC_WEIGHT_WITH_TRAILER = CAR_MODULE_EXTENSION + 0x8000 + 2;
        int SETTING_FUNC_VEHICLE_QLY = CAR_MODULE_EXTENSION + 0x8000 + 3;
        int SETTING_FUNC_BATTERY_CAPACITY_VT = CAR_MODULE_EXTENSION + 0x8000 + 5;
        int SETTING_FUNC_BATTERY_CAPACITY_AH = CAR_MODULE_EXTENSION + 0x8000 + 4;
    }

    interface IHud {
        /**
         * Block 0x6000 uses only offset 1.
         */
        int HUD_FUNC_THEME_MODE = CAR_MODULE_EXTENSION + 0x6000 + 1;
    }

    interface IPilot {
        /**
         * Block 0x3000 uses offsets 1 to 3 for lane change and the speed-limit offset, 4 to 8 for
         * set speed, and 9 to 11 for time gap. Each availability ID sits one below its status ID.
         */
        int SETTING_FUNC_AUTO_LANE_CHANGE_ASSIST_12V = CAR_MODULE_EXTENSION + 0x3000 + 1;
        int SETTING_FUNC_SPEED_LIMIT_WARNING_OFFSET_DATA = CAR_MODULE_EXTENSION + 0x3000 + 3;
        int SETTING_FUNC_SPEED_LIMIT_WARNING_OFFSET_SWITCH = CAR_MODULE_EXTENSION + 0x3000 + 2;
        int SETTING_FUNC_G_PILOT_SET_SPEED_STATUS = CAR_MODULE_EXTENSION + 0x3000 + 5;
        int SETTING_FUNC_G_PILOT_SET_SPEED_TYPE = CAR_MODULE_EXTENSION + 0x3000 + 6;
        int SETTING_FUNC_G_PILOT_SET_SPEED_AVAILABILITY = CAR_MODULE_EXTENSION + 0x3000 + 4;
        int SETTING_FUNC_G_PILOT_SET_SPEED_FORMAT = CAR_MODULE_EXTENSION + 0x3000 + 7;
        int SETTING_FUNC_G_PILOT_SET_SPEED_DATA = CAR_MODULE_EXTENSION + 0x3000 + 8;
        int SETTING_FUNC_G_PILOT_TIME_GAP_DATA = CAR_MODULE_EXTENSION + 0x3000 + 11;
        int SETTING_FUNC_G_PILOT_TIME_GAP_STATUS = CAR_MODULE_EXTENSION + 0x3000 + 10;
        int SETTING_FUNC_G_PILOT_TIME_GAP_AVAILABILITY = CAR_MODULE_EXTENSION + 0x3000 + 9;
    }

    interface ITripData {
        /**
         * Block 0x2000 uses offsets 1 to 6. Offset 1 is declared last, at
         * TRIP_ENERGY_CONSUMPTIONS_BY_200.
         */
        int TRIP_FUNC_AUTO_RESET_OPTION_COMP = CAR_MODULE_EXTENSION + 0x2000 + 2;
        int TRIP_FUNC_REMAINING_MAINTENANCE_MILEAGE = CAR_MODULE_EXTENSION + 0x2000 + 3;
        int TRIP_FUNC_REMAINING_MAINTENANCE_TIME = CAR_MODULE_EXTENSION + 0x2000 + 4;
        int TRIP_FUNC_MAINTENANCE_MILEAGE_REMINDER = CAR_MODULE_EXTENSION + 0x2000 + 5;
        int TRIP_FUNC_MAINTENANCE_TIME_REMINDER = CAR_MODULE_EXTENSION + 0x2000 + 6;
        int TRIP_ENERGY_CONSUMPTIONS_BY_200 = CAR_MODULE_EXTENSION + 0x2000 + 1;
    }
}
