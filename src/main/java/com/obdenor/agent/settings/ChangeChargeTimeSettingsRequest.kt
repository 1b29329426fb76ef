/*
 * Charge-time window settings; each field has a default, null or "OFF" for status.
 */
package com.obdenor.agent.settings

import settingsmodel.TimeOfDay

data class ChangeChargeTimeSettingsRequest(
    val from: TimeOfDay? = null,
    val to: TimeOfDay? = null,
    val limit: Boolean? = null,
    val status: String = "OFF",
)
