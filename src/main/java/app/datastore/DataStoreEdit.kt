/*
 * Runs a plain callback through the DataStore's suspend edit while a flag on JavaDataStorage marks
 * an edit in progress, so a call that finds the flag already set throws instead of nesting.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

suspend fun JavaDataStorage.edit(block: (MutablePreferences) -> Unit): Preferences {
    // Guards against nested edit() calls, which would deadlock.
    if (this.editInProgress.get() == true) {
        throw IllegalStateException(
            "Don't call JavaDataStorage.edit() from within an existing edit() callback.\n" +
                "This causes deadlocks, and is generally indicative of a code smell.\n" +
                "Instead, either pass around the initial `MutablePreferences` instance, or" +
                " don't do everything in a single callback. "
        )
    }

    val transform: suspend (MutablePreferences) -> Unit = { block(it) }
    this.editInProgress.set(true)

    // The finally block resets the flag even if block throws or the coroutine is cancelled;
    // without it every later edit would fail.
    return try {
        this.dataStore.edit(transform)
    } finally {
        this.editInProgress.set(false)
    }
}
