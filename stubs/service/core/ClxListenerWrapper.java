// Stands in for Firebase's Crashlytics ("clx") analytics connector listener wrapper: it listens to the
// measurement events of the sdk and tells the listener (id 3) each event's name, time and parameters.
package service.core;

import android.os.Bundle;

import measurement.MeasurementSdk;

public final class ClxListenerWrapper {
    public final AnalyticsConnectorListener listener;

    public ClxListenerWrapper(MeasurementSdk sdk, AnalyticsConnectorListener listener) {
        this.listener = listener;
        sdk.registerOnMeasurementEventListener((origin, name, params, timestampInMillis) -> {
            Bundle extras = new Bundle();
            extras.putString("name", name);
            extras.putLong("timestampInMillis", timestampInMillis);
            extras.putBundle("params", params);
            listener.onMessageTriggered(3, extras);
        });
    }
}
