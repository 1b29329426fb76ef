/*
 * Request to read one value, with ft telling function from sensor.
 */
package com.obdenor.agent.carUtils

data class GetFunctionParams (
    val c: Int,
    val z: Int? = null,
    val isC: Boolean,
    val cs: Boolean,
    val ft: GetFunctionTypeEnum //функция или сенсор
)
