package com.obdenor.agent.jobs.tasks.turn_on_climate_or_book_travel

import com.obdenor.agent.jobs.tasks.IntEnum

/**
 * Each scenario is identified by its Int code, not its position, so keep the numbers stable.
 */
enum class ScenarioEnum(override val value: Int):IntEnum {
    TURN_ON_CLIMATE(0),
    TURN_ON_CLIMATE_AND_BOOK_TRAVEL_ASAP(1),
    BOOK_TRAVEL(2)
}
