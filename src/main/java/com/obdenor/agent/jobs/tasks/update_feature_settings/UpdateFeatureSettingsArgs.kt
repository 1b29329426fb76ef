package com.obdenor.agent.jobs.tasks.update_feature_settings

import com.obdenor.agent.settings.ChangeChargeTimeSettingsRequest

/**
 * feature names the feature by its wire name; only "changeChargeTime" is handled.
 */
data class UpdateFeatureSettingsArgs(
    val feature: String,
    val settings: ChangeChargeTimeSettingsRequest,
)
