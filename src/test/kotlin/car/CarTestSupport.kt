package car

import android.os.Looper
import app.car.CarApiHolder
import com.obdenor.agent.ObdenorApplication
import host.detachedApp
import java.io.File
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import standin.car.StandInCar

/**
 * Sets up an ObdenorApplication whose onCreate has not run, loads the car stand-in from the given values and connects CarApiHolder to it. The holder
 * connects on Dispatchers.Main, so it runs on a worker thread while this thread turns the main
 * looper. Returns the values file, for deletion after the test.
 */
fun connectStandInCar(values: String): File {
    detachedApp()
    val file = File.createTempFile("car", ".properties")
    file.writeText(values)
    System.setProperty(StandInCar.VALUES_PROPERTY, file.path)
    StandInCar.get().reset()
    val done = CompletableFuture<Result<Unit>>()
    thread { done.complete(runCatching { runBlocking { CarApiHolder.getInstance().reset() } }) }
    val deadline = System.currentTimeMillis() + 10_000
    while (!done.isDone && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(5)
    }
    done.get(1, TimeUnit.SECONDS).getOrThrow()
    return file
}

fun disconnectStandInCar(file: File) {
    System.clearProperty(StandInCar.VALUES_PROPERTY)
    StandInCar.get().reset()
    ObdenorApplication.instance = null
    file.delete()
}
