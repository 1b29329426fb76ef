/*
 * Holds the AutoGuardAction that this task receives as its only argument.
 */
package com.obdenor.agent.jobs.tasks.toggle_auto_guard

import autoguard.AutoGuardAction

data class ToggleAutoGuardArgs(
    val action: AutoGuardAction,
)
