/*
 * Carries one flag that says whether holiday mode should be on.
 */
package com.obdenor.agent.jobs.tasks.toggle_holiday_mode

data class ToggleHolidayModeArgs(val enable: Boolean)
