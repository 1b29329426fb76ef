package com.obdenor.agent.jobs.tasks.where_car

/**
 * One last-known fix: timestamp is the fix time in epoch milliseconds, provider the
 * LocationManager provider that gave it.
 */
data class WhereCarResult(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val provider: String,
    val timestamp: Long,
)
