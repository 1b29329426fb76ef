package com.obdenor.agent.network

/** Events the car reports to the server, sent by name. */
enum class EventRequest {
    CAR_CHANGE_CHARGE_EVENT,
}
