/*
 * Exposes asynchronous schedule access: callers register a Callback, then getBrateNix delivers a
 * BrateNixInfo and brateNixSet delivers a ResponseResult through it.
 */
package com.jallatec.xui.adaptapi.car.hev;

public interface IBrateNix {

    void registerCallback(Callback callback);

    void unRegisterCallback(Callback callback);

    /**
     * Returns nothing; the data arrives through Callback.onBrateNixGetCallback.
     */
    void getBrateNix();

    /**
     * Returns nothing; the outcome arrives through Callback.onBrateNixSetCallback.
     */
    void brateNixSet(BrateNixInfo brateNixInfo);

    enum State {
         OFF,
         ON
    }

    enum ResponseResult {
        DEFAULT,
        SUCCESS,
        FAIL
    }

    /**
     * NOSET takes ordinal 0, so MONDAY through SUNDAY have ordinals 1 to 7, unlike
     * Calendar.DAY_OF_WEEK, where SUNDAY is 1.
     */
    enum SelectedDay {
        NOSET,
        MONDAY,
        TUESDAY,
        WEDNESDAY,
        THURSDAY,
        FRIDAY,
        SATURDAY,
        SUNDAY
    }

    enum BattPreHeatgLevel {
        NOTACTIVE,
        ECO,
        SPORT
    }

    interface Callback {
        void onBrateNixGetCallback(BrateNixInfo brateNixInfo);

        void onBrateNixSetCallback(ResponseResult result);
    }
}
