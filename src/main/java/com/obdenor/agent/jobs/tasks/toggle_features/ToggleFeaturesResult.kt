/*
 * Reports whether the change succeeded, which features were disabled and enabled, and the settings
 * request that results.
 */
package com.obdenor.agent.jobs.tasks.toggle_features

import com.obdenor.agent.settings.AgentSettingsRequest
import com.obdenor.agent.settings.FeatureEnum

data class ToggleFeaturesResult(
    val success: Boolean,
    val disabledFeatures: List<FeatureEnum>,
    val enabledFeatures: List<FeatureEnum>,
    val error: String? = null,
    val newSettings: AgentSettingsRequest,
)
