package autoguard

import com.obdenor.agent.jobs.tasks.IntEnum

/**
 * The auto-guard state after a toggle, read back from the stored setting; sent as its int value.
 */
enum class AutoGuardOutcome(override val value: Int) : IntEnum {
    ENABLED(0),
    DISABLED(1),
}
