package com.obdenor.agent.jobs.tasks.turn_on_climate_or_book_travel

import com.obdenor.agent.jobs.tasks.IntEnum

/**
 * Callers read the Int code through IntEnum rather than the ordinal, so keep the numbers stable.
 */
enum class BrateNixTypeEnum(override val value: Int):IntEnum {
    ASAP(0),
    TIME(1)
}
