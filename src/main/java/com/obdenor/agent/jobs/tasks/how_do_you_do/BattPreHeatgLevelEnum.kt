/*
 * Battery preheat levels; Gson reads and writes each one by its name string, which value also
 * holds.
 */
package com.obdenor.agent.jobs.tasks.how_do_you_do

import com.google.gson.annotations.SerializedName

enum class BattPreHeatgLevelEnum(val value: String) {

    /** 未激活  */
    @SerializedName("NOTACTIVE")
    NOTACTIVE("NOTACTIVE"),

    /** ECO模式  */
    @SerializedName("ECO")
    ECO("ECO"),

    /** 运动模式  */
    @SerializedName("SPORT")
    SPORT("SPORT")

}
