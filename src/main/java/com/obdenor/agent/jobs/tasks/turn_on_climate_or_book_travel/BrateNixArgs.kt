package com.obdenor.agent.jobs.tasks.turn_on_climate_or_book_travel

import com.google.gson.annotations.SerializedName

/**
 * The "time" field is nullable, so any reader of it must handle a payload where it is absent.
 */
data class BrateNixArgs(
    @SerializedName("type")
    val type: BrateNixTypeEnum,
    @SerializedName("time")
    val time: BrateNixTimeInputRequest?
)
