package com.obdenor.agent.network

import com.google.gson.annotations.SerializedName

/** Answer of car/register: the car id the server keeps for the VIN, and the outcome. */
data class RegisterCarResponse(
    @SerializedName("carId")
    val carId: String,
    @SerializedName("status")
    val status: RegistrationStatusEnum
)
