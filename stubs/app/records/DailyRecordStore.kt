// Stands in for Firebase common's HeartBeatInfoStorage, as SwitchLambda case 10 uses it: the day
// format of its per-day entries (yyyy-MM-dd in UTC) and the preferences key of the stored count.
package app.records

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DailyRecordStore {
    fun formatDay(millis: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(millis))
    }

    companion object {
        @JvmField
        val countKey: Preferences.Key<Long> = longPreferencesKey("fire-count")
    }
}
