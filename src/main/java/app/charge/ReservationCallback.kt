/*
 * Takes the reservation the charging module reports and copies it. Only a new reservation that
 * starts on a quarter hour goes on to the callback's handler, and it is then reported to the
 * server through the event sender. Exceptions from any step are logged and not rethrown.
 */
package app.charge

import app.bratenix.ChargingModule
import app.bratenix.ReservationChargeInfo
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logging.AgentLog

/**
 * Callback handler for reservation waiting. Java starts it as a coroutine block
 * (`launch(scope, null, new ReservationCallback(this, null), 3)`).
 */
class ReservationCallback(
    private val callback: ReservationChargeInfoCallback,
) : suspend (CoroutineScope) -> Unit {

    constructor(callback: ReservationChargeInfoCallback, completion: Continuation<*>?) : this(callback)

    override suspend fun invoke(scope: CoroutineScope) = onReservation()

    suspend fun onReservation(): Unit = with(AgentLog.logger) {
        try {
            // Wait for the current reservation and copy it
            val current = ChargingModule.reservationHelper.awaitReservationInfo()
            val reservation = ReservationChargeInfo(
                current.switchStatus,
                current.startCalendar,
                current.endCalendar,
                current.priorityStatus)

            // Only starts on a quarter hour pass. The calculator's defaultChargeTime never yields
            // one, so such a start is rejected here; for example 10:14 plus 16 minutes is 10:30,
            // which it moves back to 10:29.
            val startMinute = reservation.startCalendar[Calendar.MINUTE]
            val isValidReservation =
                (startMinute % 15 == 0) && (reservation.switchStatus != 0 || startMinute != 1)
                        
            if (!isValidReservation) {
                debug("Invalid reservation request detected with the start minutes of ${startMinute}, rejecting it");
                return;
            } 
                
            // Equality with the saved reservation marks a duplicate, which is neither forwarded
            // nor reported.
            val currentReservation = callback.savedReservation.invoke() as ReservationChargeInfo?
            if (currentReservation == reservation) {
                debug("Received duplicate reservation $reservation, skipping");
                return;
            }

            debug("New reservation event: $reservation");
            callback.onNewReservation.invoke(reservation)
            // The user's change is saved; the server is told of it.
            callback.savedReservation.manager.chargeEventSender.send()
        } catch (e: Exception) {
            error(e,"Error processing reservation callback")
        }
    }
}
