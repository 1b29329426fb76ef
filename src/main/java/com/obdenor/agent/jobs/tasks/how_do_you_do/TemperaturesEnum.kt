/*
 * A data class, not an enum: optional ambient and indor Float readings, null by default.
 */
package com.obdenor.agent.jobs.tasks.how_do_you_do

data class TemperaturesEnum (
    val ambient: Float? = null,
    val indor: Float? = null,
)
