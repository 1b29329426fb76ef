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

/** Writes the car stand-in's values to a file, points the stand-in at it and resets the car. */
fun loadStandInCar(values: String): File {
    val file = File.createTempFile("car", ".properties")
    file.writeText(values)
    System.setProperty(StandInCar.VALUES_PROPERTY, file.path)
    StandInCar.get().reset()
    return file
}

/**
 * Runs [block] on a worker thread while this (main) thread turns the main looper and moves its
 * clock on: CarApiHolder registers and connects on Dispatchers.Main.
 */
fun <T> withMainLooper(block: suspend () -> T): T {
    val result = CompletableFuture<Result<T>>()
    thread { result.complete(runCatching { runBlocking { block() } }) }
    val deadline = System.currentTimeMillis() + 10_000
    while (!result.isDone && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(5)
    }
    return result.get(1, TimeUnit.SECONDS).getOrThrow()
}

/**
 * Sets up an ObdenorApplication whose onCreate has not run, loads the car stand-in from the given
 * values and connects CarApiHolder to it. Returns the values file, for deletion after the test.
 */
fun connectStandInCar(values: String): File {
    detachedApp()
    val file = loadStandInCar(values)
    withMainLooper { CarApiHolder.getInstance().reset() }
    return file
}

fun disconnectStandInCar(file: File) {
    System.clearProperty(StandInCar.VALUES_PROPERTY)
    StandInCar.get().reset()
    ObdenorApplication.instance = null
    file.delete()
}
