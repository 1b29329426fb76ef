/*
 * Persists ChargingSettings as a Gson JSON string under the key user_charge_settings in the
 * charge_time_prefs SharedPreferences file, whose handle comes lazily from SwitchTask kind 0.
 * saveSettings converts a ReservationChargeInfo, hasSettings tests for the key, and loadSettings
 * parses it back, failing with IllegalStateException when it is absent, empty or unreadable.
 */
package app.charge;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.lambda.ServiceProvider;

import app.bratenix.ReservationChargeInfo;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.obdenor.agent.jobs.charge.ChargingSettings;
import com.obdenor.agent.jobs.charge.TimeHM;

import java.util.Calendar;
import timber.log.Timber;

public final class ChargeSettingsStore {
    public final Context context;
    public final Lazy<Object> prefs;
    public final Lazy<Object> gson;

    public ChargeSettingsStore(Context context) {
        this.context = context;
        this.prefs = LazyKt.lazy(new SwitchTask(0, this));
        // gson is cast to Gson wherever it is read, so ServiceProvider(3) must yield a Gson.
        this.gson = LazyKt.lazy(new ServiceProvider(3));
    }

    public void saveSettings(ReservationChargeInfo settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        Calendar start = settings.startCalendar;
        Calendar end = settings.endCalendar;
        // Only hour and minute of each Calendar are kept, so dates are dropped; switchStatus 0
        // gives true for the first flag and priorityStatus 1 true for the last, any other value
        // false. Example: start 22:30 and end 06:00 become TimeHM(22, 30) and TimeHM(6, 0).
        ChargingSettings model = new ChargingSettings(
                settings.switchStatus == 0,
                new TimeHM(start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE)),
                new TimeHM(end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE)),
                settings.priorityStatus == 1
        );
        String json = ((Gson) this.gson.getValue()).toJson(model);
        SharedPreferences.Editor editor = ((SharedPreferences) this.prefs.getValue()).edit();
        editor.putString("user_charge_settings", json);
        // apply() updates the in-memory preferences at once and writes the file in the background,
        // so a following loadSettings already sees the new JSON.
        editor.apply();
    }

    public boolean hasSettings() {
        // True as soon as the key exists, even if its value would later fail loadSettings.
        return ((SharedPreferences) this.prefs.getValue()).contains("user_charge_settings");
    }

    public ChargingSettings loadSettings() {
        String json = ((SharedPreferences) this.prefs.getValue()).getString("user_charge_settings", null);
        // A missing key and an empty string are treated alike.
        if (json == null || json.length() == 0) {
            throw new IllegalStateException("No charge settings found in SharedPreferences. Initialization may have failed.");
        }
        // The IllegalStateException for a null parse result (for instance the JSON text null) is
        // caught below as well, so callers always get the outer message with the original cause
        // chained.
        try {
            ChargingSettings settings = ((Gson) this.gson.getValue()).fromJson(json, ChargingSettings.class);
            if (settings == null) {
                throw new IllegalStateException("Failed to parse charge settings from JSON");
            }
            return settings;
        } catch (Exception e) {
            Timber.e(e, "Failed to parse charging settings from JSON: " + json);
            throw new IllegalStateException("Failed to parse charge settings from SharedPreferences", e);
        }
    }
}
