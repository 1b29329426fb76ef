package com.obdenor.agent.carUtils

import com.obdenor.agent.jobs.tasks.IntEnum

//результат установки функции
enum class SetFunctionResult(override val value: Int) : IntEnum {
    /**
     * Only SUCCESS uses 0; each other code names a distinct outcome.
     */
    SUCCESS(0), //успешно
    ERROR(1), //ошибка
    FUNCTION_NOT_AVALIABLE(2), //функция недоступна
    NOT_GOOD_CAR_STATUS(3), //неподходящий статус авто
}
