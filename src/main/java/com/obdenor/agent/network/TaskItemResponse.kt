package com.obdenor.agent.network

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** One task handed out by car/get-tasks: its id, its name (the task's package name) and its args. */
data class TaskItemResponse(
    @SerializedName("taskId")
    val taskId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("args")
    val args: JsonElement? = null
)
