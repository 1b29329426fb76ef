/*
 * Gives each agent feature the int code that disableFeatures stores and that JSON uses as the
 * featureSettings key.
 */
package com.obdenor.agent.settings

import com.obdenor.agent.jobs.tasks.IntEnum

enum class FeatureEnum(override val value: Int) : IntEnum {
    REMOTE_CODE(0),
    CHANGE_CHARGE_TIME(1),
    REMOVE_OLD_LOGS(2),
    CLOUD_LOGGING(3),
    CAR_IS_WORKING(4),
    DISABLE__USE_BRATENIX_INFO_IN_HOW_DO_YOU_DO(5),
    DISABLE__HOW_DO_YOU_DO_DEBAGING_INFO(6),
    AUTORUN(7),
}
