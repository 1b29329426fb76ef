/*
 * Function0 that builds a different object for each kind from a ChargeReservationManager's lazy
 * values and its ChargeSettingsStore. Kinds 0 and 1 load the stored ChargingSettings (0 converts
 * them with ReservationSlots.toReservationInfo against the current time), 2 fetches the
 * SettingsStore instance, 3 builds a ChargeSettingsStore, 4 an HttpClientHolder, and every other
 * kind, negative ones included, a ChargeTimeScheduler.
 */
package app.charge;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.util.ReservationSlots;
import app.settings.SettingsStore;

import com.obdenor.agent.jobs.charge.ChargingSettings;

import java.util.Calendar;
import java.util.TimeZone;

public class ProviderTask implements Function0<Object> {
    public final ChargeReservationManager manager;
    public final int kind;

    public ProviderTask(ChargeReservationManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                ChargeSettingsStore store = manager.getChargeSettingsStore();
                // Calendar.getInstance gives the current moment in that zone; TimeZone.getTimeZone
                // falls back to GMT for an ID it does not know.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
                // If nothing was saved or the JSON cannot be parsed, the IllegalStateException
                // propagates out of invoke().
                ChargingSettings settings = store.loadSettings();
                return ReservationSlots.toReservationInfo(settings, calendar);
            }

            case 1:
                // Throws the same IllegalStateException as kind 0 when nothing usable is stored.
                return manager.getChargeSettingsStore().loadSettings();

            case 2:
                // appContextLazy must hold a Context, or the cast throws.
                return SettingsStore.Companion.getInstance((Context) manager.appContextLazy.getValue());

            case 3:
                Object value = manager.appContextLazy.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                return new ChargeSettingsStore((Context) value);

            case 4:
                return new HttpClientHolder(manager.apiRepositoryLazy.getValue());
            default:
                // The scheduler gets a kind-1 ProviderTask, which loads the settings from the
                // store again on every invoke() rather than once here.
                return new ChargeTimeScheduler(
                        manager.settingsStoreLazy.getValue(),
                        manager.plugStatusMonitorLazy.getValue(),
                        manager.chargingStatusMonitorLazy.getValue(),
                        new ProviderTask(manager, 1)
                );
        }

    }
}
