/*
 * Outcome of one set request: status s from SetFunctionResult, plus integer v.
 */
package com.obdenor.agent.carUtils

data class SetFunctionResponse(
    val c: Int,
    val z: Int? = null,
    val s: SetFunctionResult, //результат установки
    val v: Int,
)
