package com.obdenor.agent.jobs.tasks.turn_on_climate_or_book_travel

import com.google.gson.annotations.SerializedName

/**
 * No range is checked here, so hours and minutes arrive exactly as sent.
 */
data class BrateNixTimeInputRequest(
    @SerializedName("hours")
    val hours: Int,
    @SerializedName("minutes")
    val minutes: Int
)
