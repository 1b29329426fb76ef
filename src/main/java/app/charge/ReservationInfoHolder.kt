package app.charge

import app.bratenix.ReservationChargeInfo
import com.obdenor.agent.jobs.charge.ChargingSettings
import java.util.Calendar

/**
 * What the manager knows of the car's reservation: the user's saved settings, the time the
 * scheduler means to look again, and the last reservation the car accepted from the agent.
 */
class ReservationInfoHolder(
    private val store: ChargeSettingsStore,
    private val scheduler: Lazy<ChargeTimeScheduler>
) {
    /** The last reservation written to the car or adopted from it. */
    @Volatile
    var reservationInfo: ReservationChargeInfo? = null

    /** The scheduler's next check time; null until the scheduler has run. */
    val reservationTime: Calendar?
        get() = if (scheduler.isInitialized()) scheduler.value.nextCheckTime else null

    /** The user's saved settings, or null when none are saved yet. */
    fun loadReservationInfo(): ChargingSettings? =
        if (store.hasSettings()) store.loadSettings() else null
}
