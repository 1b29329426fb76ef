package app.analytics.bridge

import com.google.android.gms.internal.measurement.m0_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppMeasurementBridgeTest {
    @Test
    fun eventIdFallsBackToTheLocalCounterWhenNoAnswerComes() {
        val silent = m0_2(Executor { }, "app", "instance")
        val bridge = AppMeasurementBridge(silent)
        bridge.c()
        bridge.c()
        assertEquals(2L, silent.d)
    }

    @Test
    fun gettersAnswerFromTheService() {
        val service = m0_2(Executor { it.run() }, "app", "instance")
        service.maxUserProperties = 10
        val bridge = AppMeasurementBridge(service)
        assertEquals(10, bridge.i("origin"))
        assertEquals("app", bridge.l())
        assertEquals(0L, service.d)
    }
}
