/*
 * Optional start and end times, each a CalendarTsResponse that defaults to null.
 */
package com.obdenor.agent.jobs.tasks.how_do_you_do

data class BrateNixChargeValleyTimeResponse(
  val mStartTime: CalendarTsResponse? = null,
  val mEndTime: CalendarTsResponse? = null,
)
