package com.obdenor.agent.jobs.tasks.how_do_you_do

/**
 * Same shape as BrateNixChargeValleyTimeResponse, but with CalendarWithDateTSResponse bounds.
 */
data class BrateNixChargeValleyTimeWithDateResponse(
  val mStartTime: CalendarWithDateTSResponse? = null,
  val mEndTime: CalendarWithDateTSResponse? = null,
)
