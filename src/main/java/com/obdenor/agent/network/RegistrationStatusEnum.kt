package com.obdenor.agent.network

/** Outcome of car/register, sent by name. ERROR_OLD_VERION_ONLINE is spelled as on the wire. */
enum class RegistrationStatusEnum {
    SUCCESS,
    ERROR_OLD_VERION_ONLINE,
}
