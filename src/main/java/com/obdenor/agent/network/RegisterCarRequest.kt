package com.obdenor.agent.network

import com.google.gson.annotations.SerializedName

/** Body of car/register: the car's VIN and the app's versionName. */
data class RegisterCarRequest(
    @SerializedName("vin")
    val vin: String,
    @SerializedName("version")
    val version: String
)
