package com.obdenor.agent.settings

import settingsmodel.ToggleCallback

/**
 * All fields are optional; a default instance has status "OFF" and no from or to.
 */
data class ChangeChargeTimeSettingsRequest(
    val from: ToggleCallback? = null,
    val to: ToggleCallback? = null,
    val limit: Boolean? = null,
    val status: String = "OFF",
)
