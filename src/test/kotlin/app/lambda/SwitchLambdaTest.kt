package app.lambda

import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.records.DailyRecordStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** SwitchLambda case 10: the daily-entry clean-up keeps only today's entries and counts them. */
class SwitchLambdaTest {

    private val store = DailyRecordStore()
    private val today = store.formatDay(System.currentTimeMillis())

    @Test
    fun keepsOnlyTodaysEntriesAndStoresTheirCount() {
        val both = stringSetPreferencesKey("both")
        val old = stringSetPreferencesKey("old")
        val todayOnly = stringSetPreferencesKey("today")
        val plain = stringPreferencesKey("plain")
        val prefs = mutablePreferencesOf(
            both to setOf(today, "2020-01-01"),
            old to setOf("2020-01-02"),
            todayOnly to setOf(today),
            plain to "kept",
        )

        SwitchLambda(10, store).invoke(prefs)

        assertEquals(setOf(today), prefs[both])
        assertEquals(setOf(today), prefs[todayOnly])
        assertFalse(prefs.contains(old))
        assertEquals("kept", prefs[plain])
        assertEquals(2L, prefs[DailyRecordStore.countKey])
    }

    @Test
    fun removesTheCountWhenNoEntryIsFromToday() {
        val old = stringSetPreferencesKey("old")
        val prefs = mutablePreferencesOf(old to setOf("2020-01-02"), DailyRecordStore.countKey to 5L)

        SwitchLambda(10, store).invoke(prefs)

        assertFalse(prefs.contains(old))
        assertFalse(prefs.contains(DailyRecordStore.countKey))
    }
}
