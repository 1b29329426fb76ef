/*
 * Requires only hour and minute; year, month, day, second and millisecond default to null.
 */
package com.obdenor.agent.jobs.tasks.how_do_you_do

data class CalendarWithDateTSResponse(
    val year: Int? = null,
    val month: Int? = null,
    val day: Int? = null,
    val hour: Int,
    val minute: Int,
    val second: Int? = null,
    val millisecond: Int? = null
)
