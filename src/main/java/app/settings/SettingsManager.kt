package app.settings

import com.obdenor.agent.ObdenorApplication
import com.obdenor.agent.settings.Settings

/** The settings store reached without a Context: the application's CarIdProvider. */
class SettingsManager {
    fun getSettings(): Settings =
        CarIdProvider.getInstance(checkNotNull(ObdenorApplication.instance) { "Application is not created" }).get()
}
