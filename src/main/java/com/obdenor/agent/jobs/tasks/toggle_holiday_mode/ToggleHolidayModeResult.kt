/*
 * Reports success, the resulting holiday mode state and the new settings request.
 */
package com.obdenor.agent.jobs.tasks.toggle_holiday_mode

import com.obdenor.agent.settings.AgentSettingsRequest

data class ToggleHolidayModeResult(
    val success: Boolean,
    val holidayModeEnabled: Boolean,
    val error: String? = null,
    val newSettings: AgentSettingsRequest,
)
