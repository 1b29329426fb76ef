package com.obdenor.agent.network

import com.google.gson.annotations.SerializedName

/**
 * payload defaults to null, and under Gson's default settings a null field is left out of the
 * JSON.
 */
data class UpdateTaskRequest(
    @SerializedName("taskId")
    val taskId: String,
    @SerializedName("newStatus")
    val newStatus: String,
    @SerializedName("payload")
    val payload: Any? = null
)
