/*
 * Task arguments carrying a list of link strings under the JSON key links.
 */
package com.obdenor.agent.jobs.tasks.collect_logs

import com.google.gson.annotations.SerializedName

data class CollectLogsArgs(
    @SerializedName("links")
    val links: List<String>
)
