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
    private static final Map<Integer, Stage> FUNCTION_STAGE = new HashMap();
    private static final boolean DEBUG = true;
    /**
     * Stage has only 4 constants, so 7 is always out of range and CURRENT_STAGE is always OTA_1.
     */
    private static final Stage CURRENT_STAGE = Stage.values()[7 >= Stage.values().length ? Stage.OTA_1.ordinal() : 7];

    /**
     * Readiness compares ordinals, so reordering or inserting constants changes which functions
     * count as ready.
     */
    public enum Stage {
        SOP,
        OTA_1,
        OTA_3,
        TBD
    }

    static {
        Stage stage = Stage.OTA_3;
        FUNCTION_STAGE.put(671482624, stage);
        FUNCTION_STAGE.put(671482368, stage);
        FUNCTION_STAGE.put(671482880, stage);
        FUNCTION_STAGE.put(537592064, stage);
        FUNCTION_STAGE.put(537329920, stage);
        FUNCTION_STAGE.put(537330944, stage);
        FUNCTION_STAGE.put(537333248, stage);
        FUNCTION_STAGE.put(537788928, stage);
        FUNCTION_STAGE.put(537333760, stage);
        FUNCTION_STAGE.put(538050816, stage);
        FUNCTION_STAGE.put(537332992, stage);
        FUNCTION_STAGE.put(671154432, stage);
        FUNCTION_STAGE.put(537330432, stage);
        Stage stage2 = Stage.SOP;
        FUNCTION_STAGE.put(537003520, stage2);
        Stage stage3 = Stage.OTA_1;
        FUNCTION_STAGE.put(537333504, stage3);
        Stage stage4 = Stage.TBD;
        // This key is IPilot.SETTING_FUNC_AUTO_LANE_CHANGE_ASSIST_12V. The keys -1610600446 and
        // -1610600445 below are its speed limit warning offset switch and data.
        FUNCTION_STAGE.put(-1610600447, stage4);
        FUNCTION_STAGE.put(671613184, stage4);
        FUNCTION_STAGE.put(671613440, stage4);
        FUNCTION_STAGE.put(671613952, stage4);
        FUNCTION_STAGE.put(671614208, stage4);
        FUNCTION_STAGE.put(671614464, stage4);
        FUNCTION_STAGE.put(671614720, stage4);
        FUNCTION_STAGE.put(671613696, stage4);
        FUNCTION_STAGE.put(671484416, stage4);
        FUNCTION_STAGE.put(-1610600446, stage4);
        FUNCTION_STAGE.put(-1610600445, stage4);
        FUNCTION_STAGE.put(537264896, stage2);
        FUNCTION_STAGE.put(537264640, stage);
        FUNCTION_STAGE.put(537332224, stage);
        FUNCTION_STAGE.put(587596032, stage4);
        FUNCTION_STAGE.put(671416576, stage2);
        FUNCTION_STAGE.put(587464960, stage4);
        FUNCTION_STAGE.put(588251392, stage4);
        FUNCTION_STAGE.put(587399424, stage4);
    }

    /**
     * A function ID missing from the map always returns STATE_READY. A mapped ID is ready only if
     * its stage is not later than CURRENT_STAGE. With OTA_1 current, SOP and OTA_1 entries return
     * 1, and OTA_3 and TBD entries return STATE_UNKNOWN.
     */
    public int getFunctionReadyState(int functionId, int interval) {
        if (!FUNCTION_STAGE.containsKey(Integer.valueOf(functionId))) {
            return 1;
        }
        Stage stage = FUNCTION_STAGE.get(Integer.valueOf(functionId));
        if (stage.ordinal() <= CURRENT_STAGE.ordinal()) {
            return 1;
        }
        if (DEBUG) {
            CURRENT_STAGE.toString();
            stage.toString();
        }
        return 0;
    }
}
