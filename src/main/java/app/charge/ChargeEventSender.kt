/*
 * Reports a charge time change to the server as one event request, logging the outcome and never
 * passing a failure or exception on to the caller.
 */
package app.charge

import com.obdenor.agent.network.EventRequest
import com.obdenor.agent.network.SendEventRequest
import logging.AgentLog

/**
 * Event sender for charge time changes
 */
class ChargeEventSender(private val httpClientHolder: HttpClientHolder) {
    
    suspend fun send(): Unit = with(AgentLog.logger) {
        try {
            val eventRequest = SendEventRequest(EventRequest.CAR_CHANGE_CHARGE_EVENT)
            
            val result = httpClientHolder.apiRepository.sendEvent(eventRequest)
            
            // A failed result is logged and dropped; no retry is made.
            if (result.isFailure) {
                warn("Failed to send charge time change event: $result")
                return;
            }

            debug("Successfully sent charge time change event")
        } catch (e: Exception) {
            error(e,"Error sending charge time change event")
        }
    }
    
}
