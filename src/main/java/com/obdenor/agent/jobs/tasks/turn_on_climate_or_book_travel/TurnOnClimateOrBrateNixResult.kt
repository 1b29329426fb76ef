package com.obdenor.agent.jobs.tasks.turn_on_climate_or_book_travel

import com.obdenor.agent.carUtils.SetFunctionResponse
import com.obdenor.agent.jobs.tasks.how_do_you_do.BrateNixResult

/**
 * brateNixResult is null when no booking was made, turnOnClimateResult when no climate command
 * was sent.
 */
data class TurnOnClimateOrBrateNixResult(
    val type: ScenarioEnum,
    val brateNixResult: BrateNixResult?,
    val turnOnClimateResult: List<SetFunctionResponse>?,
)
