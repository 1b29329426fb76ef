/*
 * Wraps the AutoGuardOutcome produced by the task in a single field.
 */
package com.obdenor.agent.jobs.tasks.toggle_auto_guard

import autoguard.AutoGuardOutcome

data class ToggleAutoGuardResult(
    val result: AutoGuardOutcome,
)
