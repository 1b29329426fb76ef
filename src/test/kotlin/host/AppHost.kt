package host

import android.app.Service
import android.os.Looper
import androidx.activity.compose.composeView
import com.google.gson.JsonParser
import com.obdenor.agent.ObdenorApplication
import com.obdenor.agent.ui.screen.OnboardingActivity
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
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
 * have passed). Then it opens OnboardingActivity and prints its rendered content.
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
            server = ServerStandIn(tasksFile)
            System.setProperty("obdenor.server.url", server.start())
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
        val services = generateSequence { shadowOf(app).nextStartedService }.map { intent ->
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Service>
            println("[host] starting ${type.simpleName}")
            Robolectric.buildService(type, intent).create().startCommand(0, 1)
        }.toList()

        val queued = tasksFile?.let { JsonParser.parseString(Files.readString(it)).asJsonArray.size() } ?: 0
        val deadline = System.currentTimeMillis() + 1000L * (System.getProperty("host.timeout") ?: "180").toLong()
        while (server.received("car/update-task").size < queued && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        println("[host] ${server.received("car/update-task").size} of $queued queued tasks reported")
        LogFileHandler.logFiles(app).forEach { println("[host] app log ${it.name}: ${it.length()} bytes") }

        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("[host] ${activity.javaClass.simpleName}:")
        println(activity.composeView?.printTree())

        services.forEach { it.destroy() }
    }
}
