/*
 * ON/OFF state; Gson serializes each constant as the same string held in value.
 */
package com.obdenor.agent.jobs.tasks.how_do_you_do

import com.google.gson.annotations.SerializedName

enum class StateEnum (val value: String) {
    @SerializedName("ON")
    ON("ON"),
    @SerializedName("OFF")
    OFF("OFF")
}
