package com.obdenor.agent.carUtils

import com.obdenor.agent.jobs.tasks.IntEnum

//результат функции или сенсора
enum class GetFunctionTypeEnum(override val value: Int) : IntEnum {
    /**
     * The IntEnum value identifies each kind, so keep 0 and 1 fixed.
     */
    FUNCTION(0), //значение функции
    SENSOR(1), //значение сенсора
}
