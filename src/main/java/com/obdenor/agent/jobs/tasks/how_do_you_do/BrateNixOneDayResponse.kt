/*
 * Describes one day of a plan: its selection flag and optional time.
 */
package com.obdenor.agent.jobs.tasks.how_do_you_do

data class BrateNixOneDayResponse(
    // 天
    val mDay: SelectedDayEnum,
    // 当前是否选中天数
    val mSelectedSts: Boolean,
    // 计划
    val mTravelTime: CalendarTsResponse? = null
)
