package settingsmodel

/**
 * A time of day (hour, minutes) bounding the charge window of ChangeChargeTimeSettingsRequest.
 */
data class ToggleCallback(
    val hour: Int,
    val minutes: Int,
)
