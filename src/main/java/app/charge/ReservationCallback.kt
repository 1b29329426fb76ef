package app.charge

import app.bratenix.BrateNixModule
import app.bratenix.ReservationChargeInfo
import app.log.AgentLog
import java.util.Calendar

/**
 * Callback handler for reservation waiting
 */
class ReservationCallback(
    private val callback: ReservationCallback2,
) {
    suspend fun onReservation(): Unit = with(AgentLog.logger) {
        try {
            // Wait for the current reservation and copy it
            val r = BrateNixModule.repository.awaitReservationInfo()
            val reservation = ReservationChargeInfo(
                r.switchStatus,
                r.startCalendar,
                r.endCalendar,
                r.priorityStatus)

            val startMinute = reservation.startCalendar[Calendar.MINUTE]
            // Only starts on a quarter hour pass. 14:30 passes and 14:29 is rejected.
            val isValidReservation =
                (startMinute % 15 == 0) && (reservation.switchStatus != 0 || startMinute != 1)
                        
            if (!isValidReservation) {
                debug("Invalid reservation request detected with the start minutes of ${startMinute}, rejecting it");
                return;
            } 
                
            val currentReservation = callback.monitor.getCurrentReservation()
            // Equal to the current reservation, so there is nothing to update.
            if (currentReservation == reservation) {
                debug("Received duplicate reservation $reservation, skipping");
                return;
            }

            debug("New reservation event: $reservation");
            callback.reservationHolder.update(reservation)
        } catch (e: Exception) {
            // Errors are logged and swallowed, and the holder keeps its previous value.
            error(e,"Error processing reservation callback")
        }
    }
}
