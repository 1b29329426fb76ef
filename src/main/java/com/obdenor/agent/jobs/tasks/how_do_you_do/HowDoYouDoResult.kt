package com.obdenor.agent.jobs.tasks.how_do_you_do

import com.obdenor.agent.carUtils.CarStatusesEnum
import com.obdenor.agent.carUtils.GetFunctionResponse

/**
 * Only brateNixInfo may be omitted (it becomes null); every other field, including
 * showDebugInfo, must be supplied.
 */
data class HowDoYouDoResult(
    val charge: List<GetFunctionResponse>,
    val chargeSensor: List<GetFunctionResponse>,
    val otherFunctions: List<GetFunctionResponse>,
    val temperatures: TemperaturesEnum,
    val hvac: List<GetFunctionResponse>,
    val brateNixInfo: BrateNixInfoWithDateResponse? = null,
    val showDebugInfo: Boolean,
    val carStatus: CarStatusesEnum,
    val autoGuardStatus: AutoGuardStatusEnum,

)
