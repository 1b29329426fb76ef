/*
 * Reply to a read: float value v, with ft marking function or sensor.
 */
package com.obdenor.agent.carUtils

data class GetFunctionResponse (
    val ft: GetFunctionTypeEnum, //функция или Сенсор
    val c: Int,
    val z: Int? = null,
    val isA: Boolean? = null,
    val v: Float, //значение
)
