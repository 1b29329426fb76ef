/*
 * Checks which origins ServiceRegistry accepts for an analytics connector listener: a non-null
 * result means the listener was registered, and null means it was refused.
 */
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
        assertNotNull(registry.registerAnalyticsConnectorListener("fiam", listener))
        // A second registration for fiam gets null. am and other get null on their first try, and
        // clx is still accepted after them.
        assertNull(registry.registerAnalyticsConnectorListener("fiam", listener))
        assertNull(registry.registerAnalyticsConnectorListener("am", listener))
        assertNull(registry.registerAnalyticsConnectorListener("other", listener))
        assertNotNull(registry.registerAnalyticsConnectorListener("clx", listener))
    }
}
