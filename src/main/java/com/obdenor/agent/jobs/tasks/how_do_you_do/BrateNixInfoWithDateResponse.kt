/*
 * Bundles schedule settings into one immutable data value; only isCycle is required, others
 * default to null or, for mBrateNixTimeSet, an empty list.
 */
package com.obdenor.agent.jobs.tasks.how_do_you_do

/**
 * Plain and WithDate valley-charging and temporary settings are separate nullable fields, so
 * either may be absent.
 */
data class BrateNixInfoWithDateResponse(
    val isCycle: Boolean,
    // 电池加热状态
    val mBattPreHeatgLevel: BattPreHeatgLevelEnum? = null,
    val mBattPreHeatgSts: StateEnum? = null,
    // 是否允许在计划外使用谷电充电
    val mBrateNixChargeValleyTime: BrateNixChargeValleyTimeResponse? = null,
    val mBrateNixChargeValleyTimeSwitch: StateEnum? = null,
    // 计划
    val mBrateNixTimeSet: List<BrateNixOneDayResponse> = listOf(),
    // 是否计划启用空调
    val mBratenixClimaSts: StateEnum? = null,
    val mBratenixCycleSwitch: StateEnum? = null,
    // 是否临时启用空调
    val mBratenixTemporary: BrateNixTemporaryResponse? = null,

    // 是否允许在计划外使用谷电充电
    val mBrateNixChargeValleyTimeWithDate: BrateNixChargeValleyTimeWithDateResponse? = null,
    // 是否临时启用空调
    val mBratenixTemporaryWithDate: BrateNixTemporaryWithDateResponse? = null

)
