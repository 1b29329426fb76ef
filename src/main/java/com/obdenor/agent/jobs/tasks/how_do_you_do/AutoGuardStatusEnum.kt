/*
 * Auto-guard status as integer codes; note OFF is 1 and ON is 0.
 */
package com.obdenor.agent.jobs.tasks.how_do_you_do

import com.obdenor.agent.jobs.tasks.IntEnum

enum class AutoGuardStatusEnum(
  override val value: Int,
) : IntEnum {
  OFF(1),
  ON(0),
}
