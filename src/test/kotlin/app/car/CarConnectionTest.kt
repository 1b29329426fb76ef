package app.car

import android.app.Application
import android.os.Looper
import car.disconnectStandInCar
import car.loadStandInCar
import car.withMainLooper
import com.jallatec.xui.adaptapi.car.impl.ICarImpl
import com.obdenor.agent.ObdenorApplication
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import standin.car.StandInCar

/**
 * Connection of the car API (CarApiHolder) and the device API (DeviceApiHolder) to the car
 * stand-in, which Robolectric's "robolectric" Build values reach through the holders' reflection.
 * The application is a plain one, so ObdenorApplication.onCreate starts no background work here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarConnectionTest {

    private val car = StandInCar.get()
    private lateinit var values: File

    @Before
    fun setUp() {
        values = loadStandInCar("vin=XTA21099012345678\n")
        // The holders use the application only as a Context handle for the vendor create calls.
        ObdenorApplication.instance = ObdenorApplication()
    }

    @After
    fun tearDown() {
        disconnectStandInCar(values)
    }

    @Test
    fun unreachableCarGivesErrorAndResetConnectsOnceItIsBack() {
        val holder = CarApiHolder.getInstance()
        car.setReachable(false)

        try {
            withMainLooper { holder.reset() }
            fail("initialize must fail while the car service is unreachable")
        } catch (expected: Exception) {
        }
        assertEquals(MainState.ERROR, CarApiHolder.state.value)
        assertFalse(CarSensorRepository.isAvailable())
        try {
            CarApiHolder.getCar()
            fail("getCar must throw unless the state is SUCCESS")
        } catch (expected: IllegalStateException) {
        }

        car.setReachable(true)
        withMainLooper { holder.reset() }

        assertEquals(MainState.SUCCESS, CarApiHolder.state.value)
        assertSame(car, CarApiHolder.getCar())
        assertTrue(CarSensorRepository.isAvailable())
    }

    @Test
    fun droppedConnectionGivesErrorUntilResetReconnects() {
        val holder = CarApiHolder.getInstance()
        withMainLooper { holder.reset() }
        assertEquals(MainState.SUCCESS, CarApiHolder.state.value)

        car.dropConnections()

        assertEquals(MainState.ERROR, CarApiHolder.state.value)
        assertFalse(CarSensorRepository.isAvailable())

        withMainLooper { holder.reset() }

        assertEquals(MainState.SUCCESS, CarApiHolder.state.value)
        assertTrue(CarSensorRepository.isAvailable())
    }

    @Test
    fun emulatorGetsTheProjectsOwnCar() {
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64")

        // ICarImpl reports onConnected 100 ms after connect, on the main looper.
        withMainLooper { CarApiHolder.getInstance().reset() }

        assertEquals(MainState.SUCCESS, CarApiHolder.state.value)
        assertTrue(CarApiHolder.getCar() is ICarImpl)
        assertTrue(CarSensorRepository.isAvailable())
    }

    @Test
    fun deviceApiReadsTheVinAndReconnectsAfterADrop() {
        val holder = DeviceApiHolder.getInstance()
        runBlocking { holder.initialize() }
        assertEquals("XTA21099012345678", DeviceApiHolder.getVin())

        car.dropConnections()
        // onDisConnected forgets the device, so there is no VIN until ReconnectJob (5 s) is done.
        assertNull(DeviceApiHolder.getVin())

        val deadline = System.currentTimeMillis() + 10_000
        while (DeviceApiHolder.getVin() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        assertEquals("XTA21099012345678", DeviceApiHolder.getVin())
    }

    @Test
    fun deviceWaitGivenUpLeavesNoDeviceSoTheNextInitializeConnects() {
        val holder = DeviceApiHolder.getInstance()
        runBlocking { holder.initialize() }
        // The drop forgets the connected device.
        car.dropConnections()
        car.setAnswering(false)

        runBlocking { assertNull(withTimeoutOrNull(200) { holder.initialize() }) }
        car.setAnswering(true)
        runBlocking { holder.initialize() }

        // Only a device whose connection is up hears this drop and is forgotten.
        car.dropConnections()
        assertNull(DeviceApiHolder.getVin())
    }
}
