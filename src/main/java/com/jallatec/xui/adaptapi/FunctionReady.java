/*
 * Singleton that gates function IDs by release stage. A static table maps selected function IDs to
 * the Stage in which they become available, and getFunctionReadyState compares that stage with a
 * fixed current stage. IDs outside the table are reported ready. The table is filled once during
 * class initialization and is only read afterwards, so callers need no setup before querying
 * INSTANCE.
 */
package com.jallatec.xui.adaptapi;

import java.util.HashMap;
import java.util.Map;

public enum FunctionReady {
    INSTANCE;

    private static final String PREFIX = "persist.sys.adaptapi.function.ready.ota.";
    private static final String SYS_ADAPT_API_FUNCTION_STAGE = "persist.sys.adaptapi.function.stage.ota";
    private static final String TAG = "FunctionReady";
    public static final int STATE_UNKNOWN = 0;
    public static final int STATE_READY = 1;
    /**
     * Keys mix negative IDc1eFunction constants with plain positive integer IDs, and a second put
     * for the same ID would silently replace the earlier stage.
     */
    private static final Map<Integer, Stage> FUNCTION_STAGE = new HashMap();
    private static final boolean DEBUG = true;
    /**
     * Stage has four values, so 7 >= 4 holds and the index becomes OTA_1.ordinal(), which is 1.
     * Index 7 would only be used directly once Stage has at least eight values.
     */
    private static final Stage CURRENT_STAGE = Stage.values()[7 >= Stage.values().length ? Stage.OTA_1.ordinal() : 7];

    /**
     * Declaration order is the ranking used by the readiness check: SOP 0, OTA_1 1, OTA_3 2, TBD
     * 3. Reordering or inserting values changes which IDs count as ready.
     */
    public enum Stage {
        SOP,
        OTA_1,
        OTA_3,
        TBD
    }

    static {
        FUNCTION_STAGE.put(671482624, Stage.OTA_3);
        FUNCTION_STAGE.put(671482368, Stage.OTA_3);
        FUNCTION_STAGE.put(671482880, Stage.OTA_3);
        FUNCTION_STAGE.put(537592064, Stage.OTA_3);
        FUNCTION_STAGE.put(537329920, Stage.OTA_3);
        FUNCTION_STAGE.put(537330944, Stage.OTA_3);
        FUNCTION_STAGE.put(537333248, Stage.OTA_3);
        FUNCTION_STAGE.put(537788928, Stage.OTA_3);
        FUNCTION_STAGE.put(537333760, Stage.OTA_3);
        FUNCTION_STAGE.put(538050816, Stage.OTA_3);
        FUNCTION_STAGE.put(537332992, Stage.OTA_3);
        FUNCTION_STAGE.put(671154432, Stage.OTA_3);
        FUNCTION_STAGE.put(537330432, Stage.OTA_3);
        FUNCTION_STAGE.put(537003520, Stage.SOP);
        FUNCTION_STAGE.put(537333504, Stage.OTA_1);
        // This entry and the two speed-limit offset entries below are IPilot IDs mapped to TBD,
        // the last stage, so they stay not ready under any earlier current stage.
        FUNCTION_STAGE.put(IDc1eFunction.IPilot.SETTING_FUNC_AUTO_LANE_CHANGE_ASSIST_12V, Stage.TBD);
        FUNCTION_STAGE.put(671613184, Stage.TBD);
        FUNCTION_STAGE.put(671613440, Stage.TBD);
        FUNCTION_STAGE.put(671613952, Stage.TBD);
        FUNCTION_STAGE.put(671614208, Stage.TBD);
        FUNCTION_STAGE.put(671614464, Stage.TBD);
        FUNCTION_STAGE.put(671614720, Stage.TBD);
        FUNCTION_STAGE.put(671613696, Stage.TBD);
        FUNCTION_STAGE.put(671484416, Stage.TBD);
        FUNCTION_STAGE.put(IDc1eFunction.IPilot.SETTING_FUNC_SPEED_LIMIT_WARNING_OFFSET_SWITCH, Stage.TBD);
        FUNCTION_STAGE.put(IDc1eFunction.IPilot.SETTING_FUNC_SPEED_LIMIT_WARNING_OFFSET_DATA, Stage.TBD);
        FUNCTION_STAGE.put(537264896, Stage.SOP);
        FUNCTION_STAGE.put(537264640, Stage.OTA_3);
        FUNCTION_STAGE.put(537332224, Stage.OTA_3);
        FUNCTION_STAGE.put(587596032, Stage.TBD);
        FUNCTION_STAGE.put(671416576, Stage.SOP);
        FUNCTION_STAGE.put(587464960, Stage.TBD);
        FUNCTION_STAGE.put(588251392, Stage.TBD);
        FUNCTION_STAGE.put(587399424, Stage.TBD);
    }

    /**
     * A function ID missing from the map always returns STATE_READY. A mapped ID is ready only if
     * its stage is not later than CURRENT_STAGE. With OTA_1 current, SOP and OTA_1 entries return
     * STATE_READY, and OTA_3 and TBD entries return STATE_UNKNOWN.
     */
    public int getFunctionReadyState(int functionId, int interval) {
        // containsKey runs first because get on an unmapped ID would return null, and the ordinal
        // call below would then throw.
        if (!FUNCTION_STAGE.containsKey(Integer.valueOf(functionId))) {
            return STATE_READY;
        }
        Stage stage = FUNCTION_STAGE.get(Integer.valueOf(functionId));
        if (stage.ordinal() <= CURRENT_STAGE.ordinal()) {
            return STATE_READY;
        }
        if (DEBUG) {
            CURRENT_STAGE.toString();
            stage.toString();
        }
        // Reached only for IDs whose stage ranks above CURRENT_STAGE. For example, 537264640 maps
        // to OTA_3, whose ordinal 2 is greater than 1.
        return STATE_UNKNOWN;
    }
}
