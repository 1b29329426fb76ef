package agent.tasks

import android.app.Application
import app.settings.SettingsStore
import com.obdenor.agent.ObdenorApplication
import host.detachedApp
import host.startServerStandIn
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.car.StandInCar
import standin.server.ServerStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarRegistrationTest {
    private lateinit var server: ServerStandIn
    private var serverRunning = false
    private lateinit var app: ObdenorApplication

    @Before
    fun setUp() {
        server = startServerStandIn(null)
        serverRunning = true
        StandInCar.get().reset()
        app = detachedApp()
    }

    @After
    fun tearDown() {
        if (serverRunning) server.stop()
        System.clearProperty("obdenor.server.url")
        System.clearProperty(StandInCar.VALUES_PROPERTY)
    }

    private fun stored() = SettingsStore.getInstance(app).get()

    @Test
    fun newCarGetsItsIdSavedWithTheAppVersion() = runBlocking {
        assertTrue(CarRegistrationTask(app))
        assertEquals(RegistrationState.SUCCESS, RegistrationRepository.state.value)
        assertEquals("car-1", stored().carId)
        assertEquals("1.0", stored().agentSettings.version)
        assertTrue(server.received("car/register").single().contains("\"vin\":\"LSTANDIN000000001\""))
    }

    @Test
    fun outdatedVersionGetsOldVersionError() = runBlocking {
        server.addOutdatedVersion("1.0")
        assertFalse(CarRegistrationTask(app))
        assertEquals(RegistrationState.OLD_VERSION_ERROR, RegistrationRepository.state.value)
        assertNull(stored().carId)
    }

    @Test
    fun unreachableServerGetsNetworkError() = runBlocking {
        server.stop()
        serverRunning = false
        assertFalse(CarRegistrationTask(app))
        assertEquals(RegistrationState.NETWORK_ERROR, RegistrationRepository.state.value)
    }

    @Test
    fun emptyVinGetsErrorWithoutAsking() = runBlocking {
        val values = File.createTempFile("car", ".properties").apply { writeText("vin=\n"); deleteOnExit() }
        System.setProperty(StandInCar.VALUES_PROPERTY, values.path)
        StandInCar.get().reset()
        assertFalse(CarRegistrationTask(app))
        assertEquals(RegistrationState.ERROR, RegistrationRepository.state.value)
        assertTrue(server.received("car/register").isEmpty())
    }

    @Test
    fun registeredCarIsNotRegisteredAgain() = runBlocking {
        val settings = stored().withCarId("car-9")
        SettingsStore.getInstance(app).save(settings.copy(agentSettings = settings.agentSettings.copy(version = "1.0")))
        CarRegistrationRetry(app)
        assertEquals(RegistrationState.REGISTERED, RegistrationRepository.state.value)
        assertTrue(server.received("car/register").isEmpty())
    }
}
