/*
 * Lists three outcome states, each serialized by Gson under a name equal to its value.
 */
package com.obdenor.agent.jobs.tasks.how_do_you_do

import com.google.gson.annotations.SerializedName

enum class BrateNixResult(val value: String) {
    @SerializedName("DEFAULT")
    DEFAULT("DEFAULT"),

    @SerializedName("SUCCESS")
    SUCCESS("SUCCESS"),

    @SerializedName("FAIL")
    FAIL("FAIL")
}
