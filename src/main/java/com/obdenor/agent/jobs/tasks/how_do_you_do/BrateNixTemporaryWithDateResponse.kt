package com.obdenor.agent.jobs.tasks.how_do_you_do

/**
 * Same shape as BrateNixTemporaryResponse, but the time is a CalendarWithDateTSResponse.
 */
data class BrateNixTemporaryWithDateResponse(
    // 临时启用
    val mTemporarySwitch: StateEnum? = null,
    val mTemporaryTime: CalendarWithDateTSResponse? = null,
)
