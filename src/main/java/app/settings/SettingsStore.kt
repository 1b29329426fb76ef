package app.settings

import android.content.Context
import android.content.SharedPreferences
import app.charge.SwitchTask
import app.lambda.ServiceProvider
import com.google.gson.Gson
import com.obdenor.agent.settings.Settings
import logging.AgentLog

/**
 * The settings store: one Settings object kept as JSON in the SharedPreferences
 * "obdenor_agent_settings", written with the Gson of ServiceProvider(18) (IntEnum numbers and the
 * AgentSettingsRequest adapter). Nothing stored, or JSON that cannot be read, gives `Settings()`.
 */
class SettingsStore(@JvmField val context: Context) {

    private val prefs: SharedPreferences by lazy { SwitchTask(5, this).invoke() as SharedPreferences }
    private val gson: Gson by lazy { ServiceProvider(18).invoke() as Gson }

    fun get(): Settings {
        val json = prefs.getString(KEY, null) ?: return Settings()
        return try {
            gson.fromJson(json, Settings::class.java) ?: Settings()
        } catch (e: Exception) {
            AgentLog.error(e, "Settings could not be read: ${e.message}")
            Settings()
        }
    }

    /** Reads the stored settings and logs what the agent runs with. */
    fun load(): Settings = get().also {
        AgentLog.info("Settings: carId=${it.carId}, agent settings=${gson.toJson(it.agentSettings)}")
    }

    /** Writes synchronously; false when the write failed. */
    fun save(settings: Settings): Boolean = prefs.edit().putString(KEY, gson.toJson(settings)).commit()

    companion object {
        private const val KEY = "settings"

        @Volatile
        private var shared: SettingsStore? = null

        /** One store per application context. */
        fun getInstance(context: Context): SettingsStore {
            val appContext = context.applicationContext ?: context
            shared?.takeIf { it.context === appContext }?.let { return it }
            return synchronized(this) {
                shared?.takeIf { it.context === appContext } ?: SettingsStore(appContext).also { shared = it }
            }
        }
    }
}
