package app.charge

import app.bratenix.ChargingModule
import app.bratenix.ReservationChargeInfo
import app.settings.SettingsStore
import app.util.ReservationSlots
import app.util.Strings
import com.obdenor.agent.jobs.charge.ChargingSettings
import com.obdenor.agent.settings.FeatureEnum
import java.util.Calendar
import java.util.TimeZone
import logging.AgentLog

/**
 * Scheduler for calculating and applying charge times
 */
class ChargeTimeScheduler(
    private val settingsStore: SettingsStore,
    private val plugStatusMonitor: PlugStatusMonitor,
    private val chargingStatusMonitor: ChargingStatusMonitor,
    private val chargingSettingsProvider: ProviderTask
) {
    /**
     * Last reservation accepted by setLocalReservation. A calculation equal to it is not sent
     * again. It is cleared when nothing is calculated.
     */
    private var appliedChargeTime: ReservationChargeInfo? = null
    /**
     * Never set later than three minutes after the `now` of the call that set it.
     */
    var nextCheckTime: Calendar? = null
        private set
    
    /**
     * Returns the charge time in force, or null in four cases: the feature is off, nothing is
     * calculated, the reservation call fails, or any step throws.
     */
    suspend fun calculateAndApplyChargeTime(): ReservationChargeInfo? = with(AgentLog.logger) {
        // Check if change charge time feature is enabled
        if (!settingsStore.get().isFeatureEnabled(FeatureEnum.CHANGE_CHARGE_TIME)) {
            return null
        }
        
        try {
            val result: ReservationChargeInfo?
            
            // Get current time in the Asia/Shanghai timezone
            val now = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
            
            // Get plug status
            val plugStatus = plugStatusMonitor.readPlugStatus()
            // Any status other than these two values counts as inserted.
            val pistoleInserted = (plugStatus != 605225482 && plugStatus != 0xFF)
            
            // Get charging settings
            val settings = chargingSettingsProvider.invoke() as ChargingSettings
            
            // Check if car is charging: this car function reads 1 while charging
            val isCharging = try {
                val carFunction = chargingStatusMonitor.carFunction
                (carFunction?.getFunctionValue(605028608) ?: 0) == 1
            } catch (e: Exception) {
                error(e, "Error checking charging status")
                // Rethrown so the outer catch returns null instead of planning with an unknown
                // charging state.
                throw e
            }
            
            // Check if the plug was inserted within the last 30 seconds
            val pistoleInsertedJustNow = plugStatusMonitor.pendingSince?.let { pendingSince ->
                (System.currentTimeMillis() - pendingSince) <= 30000
            } ?: false
            
            // Create data for calculation
            val data = CalcNextTimeData(
                pistoleInserted,
                settings,
                now,
                isCharging,
                pistoleInsertedJustNow
            )
            
            debug(data.toString())
            
            // Calculate charge time using the calculator
            val chargeTimeCalc = ChargeTimeCalculator(data)
            // Null means no reservation should be set. The next check is then three minutes away.
            val chargeTime = chargeTimeCalc.computeChargeTime()
            
            if (chargeTime == null) {
                appliedChargeTime = null
                updateNextCheckTime(null, now) // Pass null for charge info
                return null
            }
            
            // Validate the start and end times
            ReservationSlots.requireValid(chargeTime.startCalendar)
            // Both ends must pass before anything is sent. A failure lands in the outer catch.
            ReservationSlots.requireValid(chargeTime.endCalendar)
            
            // Check if charge time has changed before calling setLocalReservation
            if (appliedChargeTime == chargeTime) {
                // The result is unchanged, so the reservation call is skipped and only the next
                // check moves.
                appliedChargeTime = chargeTime
                updateNextCheckTime(chargeTime, now)
                return chargeTime
            }
            
            // Apply the charge time
            val resultInt = ChargingModule.reservationHelper.setLocalReservation(
                chargeTime.switchStatus,
                chargeTime.startCalendar,
                chargeTime.endCalendar,
                chargeTime.priorityStatus
            )
            
            // Only 1 counts as success. On any other code appliedChargeTime keeps its previous
            // value, so an equal result is sent again next run.
            when (resultInt) {
                1 -> {
                    appliedChargeTime = chargeTime
                    // HH:mm for the log, e.g. hour 7, minute 5 gives 07:05.
                    val startTime = "${Strings.pad(2, chargeTime.startCalendar.get(Calendar.HOUR_OF_DAY).toString())}:${Strings.pad(2, chargeTime.startCalendar.get(Calendar.MINUTE).toString())}"
                    info("Successfully set charge time to: $startTime")
                    updateNextCheckTime(chargeTime, now)
                    result = chargeTime
                }
                else -> {
                    val resultMessage = when (resultInt) {
                        0 -> "DEFAULT"
                        1 -> "SUCCESS"
                        2 -> "FAIL"
                        else -> "UNKNOWN($resultInt)"
                    }
                    warn("Failed to set charge time, result: $resultMessage")
                    updateNextCheckTime(chargeTime, now)
                    result = null
                }
            }
            return result;
        } catch (e: Exception) {
            error(e,"Error in calculateAndApplyChargeTime")
            // Any exception, including the rethrown charging-status error, yields null and leaves
            // appliedChargeTime unchanged.
            null
        }
    }
    
    /**
     * nextCheckTime = min(start - 1 minute, now + 3 minutes), or now + 3 minutes when nothing is
     * scheduled. Example: now 10:00 and start 10:02 gives 10:01, while start 11:00 gives 10:03.
     */
    private fun updateNextCheckTime(chargeTime: ReservationChargeInfo?, now: Calendar) {
        // Calculate next check time based on rules:
        // 1. If there is no charge time or its switch status is 0, next check = current time + 3 minutes
        // 2. Otherwise, next check = scheduled charge start time - 1 minute
        // Never let next check time be later than current time + 3 minutes
        
        val threeMinutesFromNow = (now.clone() as Calendar).apply {
            // Works on a clone, so the caller's now is not shifted.
            add(Calendar.MINUTE, 3)
        }
        
        val nextCheck = if (chargeTime == null) {
            // No charge time - check in 3 minutes
            threeMinutesFromNow
        } else {
            // We have charge information
            if (chargeTime.switchStatus == 0) {
                // Scheduled to not charge - check in 3 minutes
                threeMinutesFromNow
            } else {
                // Scheduled to charge
                val chargeStartTime = (chargeTime.startCalendar.clone() as Calendar).apply {
                    add(Calendar.MINUTE, -1) // 1 minute before charge start
                }
                
                // Don't let next check time be later than current time + 3 minutes
                if (chargeStartTime.before(threeMinutesFromNow)) {
                    // A start less than a minute away, or already past, gives a check time that is
                    // already due.
                    chargeStartTime
                } else {
                    threeMinutesFromNow
                }
            }
        }
        
        nextCheckTime = nextCheck
        
        val timeStr = "${Strings.pad(2, nextCheck.get(Calendar.HOUR_OF_DAY).toString())}:${Strings.pad(2, nextCheck.get(Calendar.MINUTE).toString())}"
        AgentLog.logger.debug("Updated next check time to: $timeStr")
    }
}
