package com.obdenor.agent.network

import com.google.gson.annotations.SerializedName

/** Body of car/send-event. */
data class SendEventRequest(
    @SerializedName("event")
    val event: EventRequest
)
