package host

import android.app.Application
import android.app.Service
import android.os.Looper
import java.nio.file.Path
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import standin.server.ServerStandIn

/** Starts the server stand-in with the given tasks and points the app at it. */
fun startServerStandIn(tasksFile: Path?): ServerStandIn =
    ServerStandIn(tasksFile).also { System.setProperty("obdenor.server.url", it.start()) }

/** Creates and starts each service that the app asked for, as Android does. */
fun startRequestedServices(app: Application): List<ServiceController<out Service>> =
    generateSequence { shadowOf(app).nextStartedService }.map { intent ->
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Service>
        println("[host] starting ${type.simpleName}")
        Robolectric.buildService(type, intent).create().startCommand(0, 1)
    }.toList()

/**
 * Keeps the main looper running while [waiting] holds, for at most [timeoutMillis]. It sleeps
 * before it idles: the plug and charging monitors compare System.currentTimeMillis() in their
 * debounce runnables, so the looper's clock must not run ahead of the wall clock.
 */
fun runMainLooperWhile(timeoutMillis: Long, waiting: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (waiting() && System.currentTimeMillis() < deadline) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
