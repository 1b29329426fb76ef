package agent.tasks

import android.content.Context
import app.settings.SettingsStore
import kotlinx.coroutines.flow.MutableStateFlow

/** Where the car's registration stands; NEW until a check or an attempt sets it. */
enum class RegistrationState {
    NEW,
    LOADING,
    ERROR,
    OLD_VERSION_ERROR,
    SUCCESS,
    NETWORK_ERROR,
    REGISTERED,
}

/** The registration state, and the settings store under the name the registration code uses. */
object RegistrationRepository {
    val state = MutableStateFlow(RegistrationState.NEW)

    fun getInstance(context: Context): SettingsStore = SettingsStore.getInstance(context)
}
