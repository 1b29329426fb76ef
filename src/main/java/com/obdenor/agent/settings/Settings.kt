/*
 * Pairs an optional car id with agent settings and forwards feature queries and updates to
 * AgentSettingsRequest, returning a new Settings each time. The default agentSettings starts with
 * CLOUD_LOGGING and CAR_IS_WORKING disabled and holds a CHANGE_CHARGE_TIME entry whose status is
 * "OFF", so a fresh instance already has charge-time settings to read.
 */
package com.obdenor.agent.settings

data class Settings(
    val carId: String? = null,
    val agentSettings: AgentSettingsRequest = AgentSettingsRequest(
        featureSettings = mapOf(
            FeatureEnum.CHANGE_CHARGE_TIME to ChangeChargeTimeSettingsRequest()
        )
    )
) {
    fun isFeatureEnabled(feature: FeatureEnum): Boolean {
        return agentSettings.isFeatureEnabled(feature)
    }

    fun withEnabledFeature(feature: FeatureEnum): Settings {
        val updatedAgentSettings = agentSettings.withEnabledFeature(feature)
        return copy(agentSettings = updatedAgentSettings)
    }

    fun withDisabledFeature(feature: FeatureEnum): Settings {
        val updatedAgentSettings = agentSettings.withDisabledFeature(feature)
        return copy(agentSettings = updatedAgentSettings)
    }

    fun withChargeTimeSettings(settings: ChangeChargeTimeSettingsRequest): Settings {
        val updatedAgentSettings = agentSettings.withChargeTimeSettings(settings)
        return copy(agentSettings = updatedAgentSettings)
    }

    fun withCarId(newCarId: String): Settings {
        return copy(carId = newCarId)
    }

    companion object
}
