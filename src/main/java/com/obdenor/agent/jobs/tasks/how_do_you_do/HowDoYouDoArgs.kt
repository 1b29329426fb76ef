/*
 * Groups GetFunctionParams into four required lists: charge, charge sensor, HVAC and other
 * functions.
 */
package com.obdenor.agent.jobs.tasks.how_do_you_do

import com.obdenor.agent.carUtils.GetFunctionParams

data class HowDoYouDoArgs (
    val charge: List<GetFunctionParams>,
    val chargeSensor: List<GetFunctionParams>,
    val hvacFunctions: List<GetFunctionParams>,
    val otherFunctions: List<GetFunctionParams>,
)
