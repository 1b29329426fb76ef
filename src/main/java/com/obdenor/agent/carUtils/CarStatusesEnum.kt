package com.obdenor.agent.carUtils

import com.obdenor.agent.jobs.tasks.IntEnum

//статусы авто
enum class CarStatusesEnum(override val value: Int) : IntEnum {
    /**
     * Each status maps to its IntEnum value, so keep these numbers stable.
     */
    SLEEP(0), //сон
    ONLY_DHU_ACTIVE(1), //активен только DHU
    ACTIVE(2), //активен
    BATTER_IS_LOW(3), //низкий заряд
    BEFORE_SLEEP(4), //перед сном
}
