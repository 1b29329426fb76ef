/*
 * Charging options: an immediate-charge flag, plus optional start, end and limit settings.
 */
package com.obdenor.agent.jobs.charge

data class ChargingSettings(
    val chargeImmediately: Boolean,
    val start: TimeHM? = null,
    val end: TimeHM? = null,
    val chargeToLimit: Boolean? = null,
)
