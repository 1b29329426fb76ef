package app.remote

import com.obdenor.agent.network.RegisterCarRequest
import com.obdenor.agent.settings.FeatureEnum
import com.obdenor.agent.settings.Settings
import app.settings.SettingsStore
import logging.AgentLog
import logging.LogFileHandler
import host.detachedApp
import host.startServerStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import standin.server.ServerStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiRepositoryTest {

    private lateinit var app: com.obdenor.agent.ObdenorApplication

    @Before
    fun setUp() {
        app = detachedApp()
    }

    @After
    fun tearDown() {
        System.clearProperty("obdenor.server.url")
    }

    private fun <T> withServer(block: suspend (ServerStandIn) -> T): T {
        val server = startServerStandIn(null)
        try {
            return runBlocking { block(server) }
        } finally {
            server.stop()
        }
    }

    @Test
    fun httpErrorIsAFailedResult() = withServer {
        val result = ApiRepository.getInstance().registerCar(RegisterCarRequest("", "1.0"))
        assertTrue(result.isFailure)
        assertEquals(400, (result.exceptionOrNull() as HttpException).code())
    }

    @Test
    fun logLinesReachCloudLogsOnlyWhileCloudLoggingIsEnabled() = withServer { server ->
        val handler = LogFileHandler(app).apply { start() }
        AgentLog.info("first line")
        handler.sendCloudLogs()
        assertTrue(server.received("car/cloud-logs").isEmpty())

        SettingsStore.getInstance(app).save(Settings().withEnabledFeature(FeatureEnum.CLOUD_LOGGING))
        AgentLog.info("second line")
        handler.sendCloudLogs()
        val sent = server.received("car/cloud-logs").single()
        assertTrue(sent.contains("second line") && !sent.contains("first line"))
    }
}
