package com.obdenor.agent.jobs.tasks.turn_on_climate_or_book_travel

import com.google.gson.annotations.SerializedName

/**
 * isNextDay marks a time that falls after midnight, which hours and minutes alone cannot show.
 */
data class BrateNixTimeResponse(
    @SerializedName("hours")
    val hours: Int,
    @SerializedName("minutes")
    val minutes: Int,
    @SerializedName("isNextDay")
    val isNextDay: Boolean
)
