/*
 * Pairs an hour with minutes; neither value is range-checked here.
 */
package com.obdenor.agent.jobs.charge

data class TimeHM(
    val hour: Int,
    val minutes: Int,
)
