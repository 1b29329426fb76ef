/*
 * A named batch of set requests, one SetFunctionParams entry per function.
 */
package com.obdenor.agent.carUtils

data class SetFunctionValueArgs (
    val name: String,
    val functions: List<SetFunctionParams>,
)
