/*
 * Pairs an optional temporary switch state with an optional time.
 */
package com.obdenor.agent.jobs.tasks.how_do_you_do

data class BrateNixTemporaryResponse(
    // 临时启用
    val mTemporarySwitch: StateEnum? = null,
    val mTemporaryTime: CalendarTsResponse? = null,

    )
