package host

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.composeView
import com.google.gson.JsonParser
import com.obdenor.agent.ObdenorApplication
import com.obdenor.agent.ui.screen.StatusActivity
import java.nio.file.Files
import java.nio.file.Path
import logging.LogFileHandler
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.ServerStandIn

/**
 * The start host: runs the app under Robolectric against the server stand-in and the car
 * stand-in. Robolectric creates ObdenorApplication from the manifest; the host then does what
 * Android would do for it: it creates the services the app started and keeps the main looper
 * running, until every queued task has been reported to the server (or host.timeout seconds
 * have passed). Then it opens the launcher activity, StatusActivity, and prints its rendered
 * content, then that of the OnboardingActivity that the status screen started.
 *
 * Not part of the default test run (pom.xml excludes it). Start it with
 * `mvn -q test -Dtest=AppHost -Dhost.tasks=stubs/run/tasks.json -Dcar.values=stubs/run/car.properties`.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {

    companion object {
        private val tasksFile: Path? = System.getProperty("host.tasks")?.let { Path.of(it) }
        private lateinit var server: ServerStandIn

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = startServerStandIn(tasksFile)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication() as ObdenorApplication
        val services = startRequestedServices(app)

        val queued = tasksFile?.let { JsonParser.parseString(Files.readString(it)).asJsonArray.size() } ?: 0
        runMainLooperWhile(1000L * (System.getProperty("host.timeout") ?: "180").toLong()) {
            server.received("car/update-task").size < queued
        }
        println("[host] ${server.received("car/update-task").size} of $queued queued tasks reported")
        LogFileHandler.logFiles(app).forEach { println("[host] app log ${it.name}: ${it.length()} bytes") }

        val status = Robolectric.buildActivity(StatusActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("[host] ${status.javaClass.simpleName}:")
        println(status.composeView?.printTree())

        val started = shadowOf(status).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started.component!!.className) as Class<out ComponentActivity>
        val onboarding = Robolectric.buildActivity(type, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("[host] ${onboarding.javaClass.simpleName}:")
        println(onboarding.composeView?.printTree())

        services.forEach { it.destroy() }
    }
}
