/*
 * Carries two separate lists of features, one to disable and one to enable.
 */
package com.obdenor.agent.jobs.tasks.toggle_features

import com.obdenor.agent.settings.FeatureEnum

data class ToggleFeaturesArgs(
    val featuresToDisable: List<FeatureEnum>,
    val featuresToEnable: List<FeatureEnum>,
)
