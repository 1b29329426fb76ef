/*
 * Runs MeasurementManager against an androidx measurement store and reads the store's sources and
 * triggers lists back. The tests check that registrations and deletions finish as futures within
 * five seconds and leave the expected entries in the store.
 */
package measurement

import android.net.Uri
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MeasurementManagerTest {
    private val store = androidx.privacysandbox.ads.adservices.measurement.MeasurementManager()
    private val manager = MeasurementManager(store)

    @Test
    fun registerSourceAndTriggerCompleteAsFutures() {
        val source = Uri.parse("https://ads.example/source")
        val trigger = Uri.parse("https://shop.example/trigger")
        val done = CountDownLatch(1)
        val future = manager.registerSource(source, null)
        // The listener runs on a direct executor, so the latch counts down on the thread that
        // completes the future, or at once if the future is already done.
        future.addListener(Runnable { done.countDown() }, Executor { it.run() })
        future.get(5, TimeUnit.SECONDS)
        manager.registerTrigger(trigger).get(5, TimeUnit.SECONDS)
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals(listOf(source), store.sources)
        assertEquals(listOf(trigger), store.triggers)
        assertEquals(1, manager.measurementStatus.get(5, TimeUnit.SECONDS))
    }

    @Test
    fun deleteRegistrationsRemovesTheMatchingHost() {
        manager.registerSource(Uri.parse("https://a.example/1"), null).get(5, TimeUnit.SECONDS)
        manager.registerSource(Uri.parse("https://b.example/2"), null).get(5, TimeUnit.SECONDS)
        manager.deleteRegistrations(DeletionRequest(listOf(Uri.parse("https://a.example")))).get(5, TimeUnit.SECONDS)
        assertEquals(listOf(Uri.parse("https://b.example/2")), store.sources)
    }
}
