package service.core

import measurement.MeasurementSdk
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class ServiceRegistryTest {
    private val listener = AnalyticsConnectorListener { _, _ -> }

    @Test
    fun fiamRegistersOnceAndExcludedOriginsNever() {
        val registry = ServiceRegistry(MeasurementSdk())
        assertNotNull(registry.createService("fiam", listener))
        assertNull(registry.createService("fiam", listener))
        assertNull(registry.createService("am", listener))
        assertNull(registry.createService("other", listener))
        assertNotNull(registry.createService("clx", listener))
    }
}
