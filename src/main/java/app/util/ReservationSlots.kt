package app.util

import app.bratenix.ReservationChargeInfo
import com.obdenor.agent.jobs.charge.ChargingSettings
import com.obdenor.agent.jobs.charge.TimeHM
import java.util.Calendar

/**
 * The one conversion from the user's [ChargingSettings] to a car reservation
 * ([ReservationChargeInfo]), and the slots the charge calculator derives from it.
 *
 * Field mapping, the inverse of ChargeSettingsStore.saveSettings: switchStatus 0 = charge
 * immediately, 1 = charge in the window; priorityStatus 1 = charge to the limit.
 */
object ReservationSlots {

    /**
     * The user's window as a reservation: today at the window start, and the window end after that
     * start (tomorrow when the window crosses midnight). A missing start or end is taken as now.
     */
    @JvmStatic
    fun toReservationInfo(settings: ChargingSettings, now: Calendar): ReservationChargeInfo {
        val start = atTime(now, settings.start)
        val end = atTime(now, settings.end)
        if (end.before(start)) {
            end.add(Calendar.DAY_OF_MONTH, 1)
        }
        return ReservationChargeInfo(switchStatus(settings), start, end, priorityStatus(settings, false))
    }

    /**
     * Slot for charging at once inside the window: it starts now (seconds dropped, one minute
     * earlier if that is a quarter hour, so the car's echo is never taken for a user change) and
     * ends at the next window end. [chargeExtended] asks the car to charge to the limit.
     */
    @JvmStatic
    fun calculateInRange(settings: ChargingSettings, now: Calendar, chargeExtended: Boolean = false): ReservationChargeInfo {
        val start = now.clone() as Calendar
        start.set(Calendar.SECOND, 0)
        start.set(Calendar.MILLISECOND, 0)
        if (start.get(Calendar.MINUTE) % 15 == 0) {
            start.add(Calendar.MINUTE, -1)
        }
        val end = nextAfter(atTime(now, settings.end), now)
        if (settings.end == null) {
            // No window end: a slot of one quarter hour
            end.timeInMillis = start.timeInMillis
            end.add(Calendar.MINUTE, 15)
        }
        return ReservationChargeInfo(switchStatus(settings), start, end, priorityStatus(settings, chargeExtended))
    }

    /**
     * Slot for a window that has not begun yet: its next start, and the window end after that
     * start.
     */
    @JvmStatic
    fun calculateOutRange(settings: ChargingSettings, now: Calendar): ReservationChargeInfo {
        val start = nextAfter(atTime(now, settings.start), now)
        val end = nextAfter(atTime(start, settings.end), start)
        return ReservationChargeInfo(switchStatus(settings), start, end, priorityStatus(settings, false))
    }

    /**
     * The car takes reservations to the minute: a time with seconds or milliseconds is refused.
     */
    @JvmStatic
    fun requireValid(calendar: Calendar): Calendar {
        require(calendar.get(Calendar.SECOND) == 0 && calendar.get(Calendar.MILLISECOND) == 0) {
            "Reservation time must be a whole minute: ${calendar.time}"
        }
        return calendar
    }

    private fun switchStatus(settings: ChargingSettings): Int = if (settings.chargeImmediately) 0 else 1

    private fun priorityStatus(settings: ChargingSettings, chargeExtended: Boolean): Int =
        if (chargeExtended || settings.chargeToLimit == true) 1 else 0

    /** [day]'s date at [time] (now's time when null), seconds dropped. */
    private fun atTime(day: Calendar, time: TimeHM?): Calendar {
        val result = day.clone() as Calendar
        if (time != null) {
            result.set(Calendar.HOUR_OF_DAY, time.hour)
            result.set(Calendar.MINUTE, time.minutes)
        }
        result.set(Calendar.SECOND, 0)
        result.set(Calendar.MILLISECOND, 0)
        return result
    }

    /** [time], moved a day ahead when it is not after [after]. */
    private fun nextAfter(time: Calendar, after: Calendar): Calendar {
        if (!time.after(after)) {
            time.add(Calendar.DAY_OF_MONTH, 1)
        }
        return time
    }
}
