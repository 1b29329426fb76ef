/*
 * Holds a vehicle's schedule settings as public mutable fields: a per-day departure list, a charge
 * valley window, battery preheat state and level, climate state and a temporary timed switch. It
 * is the payload that IBrateNix.brateNixSet sends and that Callback.onBrateNixGetCallback returns.
 * Its nested classes group the day entries and the time windows, and each Calendar keeps only the
 * time of day that matters.
 */
package com.jallatec.xui.adaptapi.car.hev;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BrateNixInfo {
    /**
     * 循环是否生效
     */
    public boolean isCycle;
    /**
     * 预约循环开关及循环日
     */
    public IBrateNix.State mBratenixCycleSwitch;

    /**
     * 当前设置信息
     */
    public List<BrateNixOneDay> mBrateNixTimeSet = new ArrayList<>(7);

    /**
     * 充电谷电开关
     */
    public IBrateNix.State mBrateNixChargeValleyTimeSwitch;

    /**
     * 充电谷电时间段
     */
    public BrateNixChargeValleyTime mBrateNixChargeValleyTime;

    /**
     * 预约电池预加热状态
     */
    public IBrateNix.State mBattPreHeatgSts;

    /**
     * 电池预加热等级
     */
    public IBrateNix.BattPreHeatgLevel mBattPreHeatgLevel;

    /**
     * 预约空调状态
     */
    public IBrateNix.State mBratenixClimaSts;

    /**
     * 预约温时开关
     */
    public BrateNixTemporary mBratenixTemporary;

    /**
     * One entry of mBrateNixTimeSet; that list starts empty with capacity seven, which reserves
     * space but neither limits nor pre-fills it.
     */
    public static class BrateNixOneDay {
        /**
         * 哪一天
         */
        public IBrateNix.SelectedDay mDay;
        /**
         * 哪一天是否被选择
         */
        public boolean mSelectedSts;
        /**
         * 被选择时间,记录时分秒即可
         */
        public Calendar mTravelTime;

        @Override
        public String toString() {
            // Calendar's own toString dumps its full field state, so this output is long even
            // though only the time of day is meant.
            return "BrateNixOneDay{" +
                    "mDay=" + mDay +
                    ", mSelectedSts=" + mSelectedSts +
                    ", mTravelTime=" + mTravelTime +
                    '}';
        }
    }

    /**
     * Both ends are plain Calendar objects; nothing here checks that either is set or that the
     * start comes before the end.
     */
    public static class BrateNixChargeValleyTime {
        /**
         * 充电谷电时间段起始时间，记录时分秒即可
         */
        public Calendar mStartTime;
        /**
         * 充电谷电时间段截至时间,记录时分秒即可
         */
        public Calendar mEndTime;

        @Override
        public String toString() {
            return "BrateNixChargeValleyTime{" +
                    "mStartTime=" + mStartTime +
                    ", mEndTime=" + mEndTime +
                    '}';
        }
    }

    public static class BrateNixTemporary {
        /**
         * 预约温时开关
         */
        public IBrateNix.State mTemporarySwitch;
        /**
         * 预约温时时间,记录时分即可
         */
        public Calendar mTemporaryTime;
    }

    @Override
    public String toString() {
        // The day list prints through BrateNixOneDay.toString, so each day entry appears in full.
        return "BrateNixInfo{" +
                "mBratenixCycleSwitch=" + mBratenixCycleSwitch +
                ", mBrateNixTimeSet=" + mBrateNixTimeSet +
                ", mBrateNixChargeValleyTimeSwitch=" + mBrateNixChargeValleyTimeSwitch +
                ", mBrateNixChargeValleyTime=" + mBrateNixChargeValleyTime +
                ", mBattPreHeatgSts=" + mBattPreHeatgSts +
                ", mBattPreHeatgLevel=" + mBattPreHeatgLevel +
                ", mBratenixClimaSts=" + mBratenixClimaSts +
                ", isCycle=" + isCycle +
                '}';
    }
}
