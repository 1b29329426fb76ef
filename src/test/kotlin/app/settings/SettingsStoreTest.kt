package app.settings

import com.obdenor.agent.settings.FeatureEnum
import com.obdenor.agent.settings.Settings
import host.detachedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsStoreTest {

    @Test
    fun savedSettingsAreReadBackByANewStore() {
        val app = detachedApp()
        val settings = Settings()
            .withCarId("car-7")
            .withEnabledFeature(FeatureEnum.CLOUD_LOGGING)
            .withDisabledFeature(FeatureEnum.AUTORUN)

        assertTrue(SettingsStore(app).save(settings))

        val read = SettingsStore(app).get()
        assertEquals(settings, read)
        assertTrue(read.isFeatureEnabled(FeatureEnum.CLOUD_LOGGING))
        assertTrue(!read.isFeatureEnabled(FeatureEnum.AUTORUN))
    }
}
