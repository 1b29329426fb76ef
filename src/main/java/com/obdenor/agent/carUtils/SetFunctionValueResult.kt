/*
 * Outcome of a named batch: counts, a success flag and one SetFunctionResponse each.
 */
package com.obdenor.agent.carUtils

data class SetFunctionValueResult (
    val name: String,
    val success: Boolean,
    val totalCount: Int,
    val successCount: Int,
    val results: List<SetFunctionResponse>,
)
