package settingsmodel

/**
 * A time of day (hour, minutes) bounding the charge window of ChangeChargeTimeSettingsRequest.
 */
data class TimeOfDay(
    val hour: Int,
    val minutes: Int,
)
