/*
 * Holds an hour and minute, optionally flagged as falling on the next day.
 */
package com.obdenor.agent.jobs.tasks.how_do_you_do

data class CalendarTsResponse (
    val hour: Int,
    val minute: Int,
    val isNextDay: Boolean? = null
)
