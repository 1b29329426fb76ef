package com.obdenor.agent.jobs.tasks.how_do_you_do

import com.google.gson.annotations.SerializedName

/**
 * Not an IntEnum, so Gson uses the SerializedName strings, not numbers.
 */
enum class SelectedDayEnum(val value: String) {
    @SerializedName("NOSET")
    NOSET("NOSET"),
    @SerializedName("MONDAY")
    MONDAY("MONDAY"),
    @SerializedName("TUESDAY")
    TUESDAY("TUESDAY"),
    @SerializedName("WEDNESDAY")
    WEDNESDAY("WEDNESDAY"),
    @SerializedName("THURSDAY")
    THURSDAY("THURSDAY"),
    @SerializedName("FRIDAY")
    FRIDAY("FRIDAY"),
    @SerializedName("SATURDAY")
    SATURDAY("SATURDAY"),
    @SerializedName("SUNDAY")
    SUNDAY("SUNDAY")
}
