package com.obdenor.agent.jobs.tasks.update_feature_settings

import com.obdenor.agent.settings.AgentSettingsRequest

/**
 * The error defaults to null, and newSettings must be supplied even when success is false.
 */
data class UpdateFeatureSettingsResult(
    val success: Boolean,
    val feature: String,
    val error: String? = null,
    val newSettings: AgentSettingsRequest,
)
