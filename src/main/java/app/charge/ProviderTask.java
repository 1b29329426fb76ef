package app.charge;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.util.ResultUtils;
import app.remote.ApiRepository;
import app.settings.CarIdProvider;

import com.obdenor.agent.jobs.charge.ChargingSettings;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Lazy factory for ChargeReservationManager's dependencies. Every kind above 4 builds the
 * ChargeTimeScheduler.
 */
public class ProviderTask implements Function0<Object> {
    public final ChargeReservationManager provider;
    public final int kind;

    public ProviderTask(ChargeReservationManager provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                ChargeReservationManager owner = provider;
                ChargeSettingsStore store = owner.getChargeSettingsStore();

                {
                    // The next time is computed against Asia/Shanghai time, whatever the device's
                    // time zone is.
                    TimeZone timeZone = TimeZone.getTimeZone("Asia/Shanghai");
                    Calendar calendar = Calendar.getInstance(timeZone);
                    ChargingSettings settings;
                    {
                        // If nothing was saved or the JSON cannot be parsed, the
                        // IllegalStateException propagates out of invoke().
                        settings = store.loadSettings();
                    }
                    Intrinsics.checkNotNull(calendar);
                    return ResultUtils.toReservationInfo(settings, calendar);
                }

            }

            case 1:
                return provider.getChargeSettingsStore().loadSettings();

            case 2:
                // appContextLazy must hold a Context, or the cast throws.
                return CarIdProvider.Companion.getInstance((Context) provider.appContextLazy.getValue());

            case 3:
                Object value = provider.appContextLazy.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                Context context = (Context) value;
                return new ChargeSettingsStore(context);

            case 4:
                ApiRepository httpClient = (ApiRepository) provider.apiRepositoryLazy.getValue();
                return new HttpClientHolder(httpClient);
            default:
                // The scheduler gets a kind-1 supplier, which reloads settings from preferences
                // every time it is called.
                return new ChargeTimeScheduler(
                        (CarIdProvider) provider.carIdProviderLazy.getValue(),
                        (PlugStatusMonitor) provider.plugStatusMonitorLazy.getValue(),
                        (ChargingStatusMonitor) provider.chargingStatusMonitorLazy.getValue(),
                        new ProviderTask(provider, 1)
                );
        }

    }
}
