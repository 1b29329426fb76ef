/*
 * Returns all preferences from the first value the data flow emits, or an empty map if it emits
 * none.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.firstOrNull

suspend fun JavaDataStorage.readAll(): Map<Preferences.Key<*>, Any> {
    val firstValue = this.dataStore.data.firstOrNull()
    return firstValue?.asMap() ?: emptyMap()
}
