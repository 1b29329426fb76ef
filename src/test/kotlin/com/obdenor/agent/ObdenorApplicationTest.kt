/*
 * Runs the app start end to end. A class-wide local server is queued with one set_function_values
 * task, the services the application requested are started, and the main looper is pumped until
 * the car reports that task. The test then checks that registration ended in SUCCESS and that the
 * report marked task t1 DONE.
 */
package com.obdenor.agent

import agent.tasks.RegistrationState
import agent.tasks.RegistrationRepository
import car.report.CarReportDaemon
import com.google.gson.JsonParser
import host.runMainLooperWhile
import host.startRequestedServices
import host.startServerStandIn
import java.io.File
import kotlinx.coroutines.cancel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.ServerStandIn

/** The app as it starts: Robolectric creates ObdenorApplication, which starts the services. */
@RunWith(RobolectricTestRunner::class)
class ObdenorApplicationTest {

    companion object {
        private lateinit var server: ServerStandIn

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The task queue is written to a temp file only for startServerStandIn to read, and it
            // is deleted once the server has started.
            val tasks = File.createTempFile("tasks", ".json")
            tasks.writeText("""[{"taskId": "t1", "name": "set_function_values", "args": {"name": "seat heating",
                "functions": [{"c": 268501248, "z": 1, "isC": false, "cA": true, "v": 2}]}}]""")
            server = startServerStandIn(tasks.toPath())
            tasks.delete()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            // Clears the obdenor.server.url system property together with stopping the server, so
            // the property does not outlive this class in the same JVM.
            System.clearProperty("obdenor.server.url")
        }
    }

    @Test
    fun startRegistersTheCarAndRunsAPolledTask() {
        val services = startRequestedServices(RuntimeEnvironment.getApplication())
        // Pumps the main looper until the first update-task body arrives, with a limit of 60 000
        // ms. If it never arrives, single() below fails.
        runMainLooperWhile(60_000) { server.received("car/update-task").isEmpty() }
        services.forEach { it.destroy() }
        // Destroying the services and cancelling the report daemon's scope stops their work before
        // the asserts run.
        CarReportDaemon.instance?.scope?.cancel()

        assertEquals(RegistrationState.SUCCESS, RegistrationRepository.state.value)
        // The registration state is a shared singleton value, so it is reset to NEW here to keep
        // SUCCESS from leaking into other tests.
        RegistrationRepository.state.value = RegistrationState.NEW
        val update = JsonParser.parseString(server.received("car/update-task").single()).asJsonObject
        assertEquals("t1", update["taskId"].asString)
        assertEquals("DONE", update["newStatus"].asString)
    }
}
