/*
 * Holds an agent's settings as an immutable value: a version string, a list of disabled feature
 * int codes and per-feature charge-time settings. A feature counts as enabled unless its code
 * appears in disableFeatures, and each with method returns an updated copy while the receiver
 * stays unchanged.
 */
package com.obdenor.agent.settings

data class AgentSettingsRequest(
    val version: String = "0.0.0",
    val disableFeatures: List<Int> = listOf<Int>(
        FeatureEnum.CLOUD_LOGGING.value,
        FeatureEnum.CAR_IS_WORKING.value
    ),
    val featureSettings: Map<FeatureEnum, ChangeChargeTimeSettingsRequest>
) {

    fun isFeatureEnabled(feature: FeatureEnum): Boolean =
        !disableFeatures.contains(feature.value)

    /**
     * Removes every occurrence of the code, so the feature is enabled even if the list held
     * duplicates.
     */
    fun withEnabledFeature(feature: FeatureEnum): AgentSettingsRequest {
        val updatedDisableFeatures = disableFeatures.filter { it != feature.value }
        return copy(disableFeatures = updatedDisableFeatures)
    }

    /**
     * Adds the code only when absent, so disabling twice leaves a single entry.
     */
    fun withDisabledFeature(feature: FeatureEnum): AgentSettingsRequest {
        val updatedDisableFeatures = disableFeatures.toMutableList()
        if (!updatedDisableFeatures.contains(feature.value)) {
            updatedDisableFeatures.add(feature.value)
        }
        return copy(disableFeatures = updatedDisableFeatures)
    }

    fun withChargeTimeSettings(settings: ChangeChargeTimeSettingsRequest): AgentSettingsRequest {
        val updatedFeatureSettings = featureSettings.toMutableMap()
        updatedFeatureSettings[FeatureEnum.CHANGE_CHARGE_TIME] = settings
        return copy(featureSettings = updatedFeatureSettings)
    }

    companion object
}
