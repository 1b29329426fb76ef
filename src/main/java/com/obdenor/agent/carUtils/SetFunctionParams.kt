/*
 * Request to set integer v, with oS optionally listing the car statuses it suits.
 */
package com.obdenor.agent.carUtils

data class SetFunctionParams (
    val c: Int,
    val z: Int? = null,
    val isC: Boolean,
    val cA: Boolean,
    val v: Int,
    val oS: List<CarStatusesEnum>? = null //список подходящих статусов авто
)
