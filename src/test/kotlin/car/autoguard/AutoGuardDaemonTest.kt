package car.autoguard

import android.app.Application
import car.connectStandInCar
import car.disconnectStandInCar
import com.obdenor.agent.ObdenorApplication
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.car.StandInCar

/** The auto-guard daemon on the car stand-in: a change of the gear into PARK turns the guard on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoGuardDaemonTest {

    private val car = StandInCar.get()
    private lateinit var values: File

    @Before
    fun setUp() {
        values = connectStandInCar("sensor.2097664=2097696\nfunction.539230464.0=0\n")
    }

    @After
    fun tearDown() {
        disconnectStandInCar(values)
    }

    private fun daemonWithGuard(enabled: Boolean): AutoGuardDaemon {
        ObdenorApplication.instance!!.getSharedPreferences("auto_guard_prefs", 0)
            .edit().putBoolean("auto_guard_enabled", enabled).commit()
        return AutoGuardDaemon().also { it.init() }
    }

    private fun guardValue() = car.iCarFunction.getFunctionValue(GUARD, 0)

    @Test
    fun gearIntoParkWithGuardOnSetsTheGuardFunction() {
        val daemon = daemonWithGuard(true)
        assertTrue(daemon.guardEnabled)
        assertEquals(GearPosition.DRIVE, daemon.currentGear)

        car.setSensorValue(GEAR, 2097712f)

        assertEquals(1, guardValue())
        assertEquals(GearPosition.PARK, daemon.currentGear)
    }

    @Test
    fun gearIntoParkWithGuardOffSetsNothing() {
        val daemon = daemonWithGuard(false)

        car.setSensorValue(GEAR, 2097712f)

        assertEquals(0, guardValue())
        assertEquals(GearPosition.PARK, daemon.currentGear)
    }

    @Test
    fun parkEventWhileAlreadyParkedSetsNothing() {
        val daemon = daemonWithGuard(true)
        daemon.currentGear = GearPosition.PARK

        GearSensorListener(daemon).onSensorEventChanged(GEAR, 2097712)

        assertEquals(0, guardValue())
    }

    @Test
    fun otherGearsAndOtherSensorsSetNothing() {
        val daemon = daemonWithGuard(true)

        car.setSensorValue(GEAR, 2097728f)
        assertEquals(GearPosition.REVERSE, daemon.currentGear)
        GearSensorListener(daemon).onSensorEventChanged(4210688, 2097712)

        assertEquals(GearPosition.REVERSE, daemon.currentGear)
        assertEquals(0, guardValue())
    }

    private companion object {
        const val GEAR = 2097664
        const val GUARD = 539230464
    }
}
