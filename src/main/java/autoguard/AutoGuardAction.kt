package autoguard

import com.obdenor.agent.jobs.tasks.IntEnum

/**
 * What toggle_auto_guard asks for; sent as its int value.
 */
enum class AutoGuardAction(override val value: Int) : IntEnum {
    ENABLE(0),
    DISABLE(1),
}
