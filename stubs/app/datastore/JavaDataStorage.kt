// Stands in for Firebase common's JavaDataStorage: a DataStore<Preferences> plus the thread-local
// flag that its edit coroutine (app.datastore.edit) uses to refuse nested edits.
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class JavaDataStorage(@JvmField val dataStore: DataStore<Preferences>) {
    @JvmField
    val editInProgress: ThreadLocal<Boolean> = ThreadLocal()
}
