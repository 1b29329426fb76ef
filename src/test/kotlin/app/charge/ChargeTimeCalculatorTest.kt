package app.charge

import app.bratenix.ReservationChargeInfo
import com.obdenor.agent.jobs.charge.ChargingSettings
import com.obdenor.agent.jobs.charge.TimeHM
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The charge slot the calculator picks from plug state, charging state, window and time. */
class ChargeTimeCalculatorTest {

    private val shanghai = TimeZone.getTimeZone("Asia/Shanghai")
    private val day = SimpleDateFormat("dd HH:mm").apply { timeZone = shanghai }
    private val night = ChargingSettings(false, TimeHM(22, 0), TimeHM(8, 0), false)
    private val daytime = ChargingSettings(false, TimeHM(8, 0), TimeHM(22, 0), false)

    /** 10 March at h:m:s, Shanghai time. */
    private fun at(h: Int, m: Int, s: Int = 0): Calendar = Calendar.getInstance(shanghai).apply {
        clear()
        set(2026, Calendar.MARCH, 10, h, m, s)
    }

    private fun slot(
        now: Calendar,
        settings: ChargingSettings = daytime,
        plugged: Boolean = true,
        charging: Boolean = false,
        justNow: Boolean = false
    ): ReservationChargeInfo? =
        ChargeTimeCalculator(CalcNextTimeData(plugged, settings, now, charging, justNow)).computeChargeTime()

    private fun assertSlot(expected: String, info: ReservationChargeInfo?) {
        assertEquals(expected, "${info!!.switchStatus} ${day.format(info.startCalendar.time)} - ${day.format(info.endCalendar.time)}")
    }

    @Test
    fun withoutThePlugTheCarGetsTheQuarterHourSlotSixteenMinutesAhead() {
        // 10:14:40 + 16 min lands on 10:30, a quarter hour, so the slot starts a minute earlier.
        assertSlot("1 10 10:29 - 10 10:44", slot(at(10, 14, 40), plugged = false))
        assertSlot("1 10 10:36 - 10 10:51", slot(at(10, 20), plugged = false))
    }

    @Test
    fun insideTheWindow() {
        // Plugged a while ago: the placeholder slot.
        assertSlot("1 10 12:23 - 10 12:38", slot(at(12, 7)))
        // Plug just inserted: charge from now to the window end.
        assertSlot("1 10 12:07 - 10 22:00", slot(at(12, 7, 20), justNow = true))
        // At the window start (within 30 s): charge now, one minute off the quarter hour.
        assertSlot("1 10 21:59 - 11 08:00", slot(at(22, 0, 10), settings = night))
        // Already charging: the car is left alone.
        assertNull(slot(at(12, 7), charging = true))
    }

    @Test
    fun outsideTheWindow() {
        // 15 minutes before the start: the window itself is booked.
        assertSlot("1 10 22:00 - 11 08:00", slot(at(21, 45), settings = night))
        // 20 minutes before: still the placeholder slot.
        assertSlot("1 10 21:56 - 10 22:11", slot(at(21, 40), settings = night))
        // Charging outside the window does not stop the placeholder.
        assertSlot("1 10 06:46 - 10 07:01", slot(at(6, 30), charging = true))
    }

    @Test
    fun aWindowAcrossMidnightHoldsAfterMidnightToo() {
        assertNull(slot(at(2, 0), settings = night, charging = true))
        assertNull(slot(at(23, 0), settings = night, charging = true))
        assertSlot("1 10 01:59 - 10 08:00", slot(at(2, 0, 5), settings = night, justNow = true))
        // Midday lies outside 22:00-08:00.
        assertSlot("1 10 12:16 - 10 12:31", slot(at(12, 0), settings = night, charging = true))
    }
}
