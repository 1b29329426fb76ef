/*
 * Builds three lookup tables that give each listed IBrateNix constant a case number, starting at
 * 1, for switch dispatch: State, BattPreHeatgLevel and SelectedDay. Each table is indexed by the
 * constant's ordinal and sized from values() at class initialization, so constants not named here
 * keep the default 0. Every store sits in its own try, so a constant that the runtime enum lacks
 * throws NoSuchFieldError for its own slot only. That slot stays 0 and initialization still
 * finishes.
 */
package app.bratenix;

import com.jallatec.xui.adaptapi.car.hev.IBrateNix;

public abstract class BrateNixEnumMapping {
    /**
     * ON maps to 1 and OFF to 2, so a lookup with any other State ordinal yields 0.
     */
    public static final int[] STATE_CASES;
    public static final int[] BATT_PRE_HEATG_LEVEL_CASES;
    public static final int[] SELECTED_DAY_CASES;

    static {
        int[] states = new int[IBrateNix.State.values().length];
        try {
            states[IBrateNix.State.ON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            states[IBrateNix.State.OFF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        STATE_CASES = states;
        int[] heatLevels = new int[IBrateNix.BattPreHeatgLevel.values().length];
        try {
            heatLevels[IBrateNix.BattPreHeatgLevel.NOTACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            heatLevels[IBrateNix.BattPreHeatgLevel.ECO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            heatLevels[IBrateNix.BattPreHeatgLevel.SPORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        BATT_PRE_HEATG_LEVEL_CASES = heatLevels;
        int[] days = new int[IBrateNix.SelectedDay.values().length];
        try {
            days[IBrateNix.SelectedDay.MONDAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            days[IBrateNix.SelectedDay.TUESDAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            days[IBrateNix.SelectedDay.WEDNESDAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            days[IBrateNix.SelectedDay.THURSDAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            days[IBrateNix.SelectedDay.FRIDAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            days[IBrateNix.SelectedDay.SATURDAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            days[IBrateNix.SelectedDay.SUNDAY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        SELECTED_DAY_CASES = days;
    }
}
