package com.obdenor.agent.jobs.tasks.turn_on_climate_or_book_travel

import com.google.gson.annotations.SerializedName
import com.obdenor.agent.carUtils.SetFunctionParams

/**
 * Both fields are non-null in the Kotlin type, but an empty climateCommands list is still allowed.
 */
data class TurnOnClimateOrBrateNixArgs(
    @SerializedName("climateCommands")
    val climateCommands : List<SetFunctionParams>,
    @SerializedName("brateNixArgs")
    val brateNixArgs: BrateNixArgs
)
