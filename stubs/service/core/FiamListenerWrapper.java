// Stands in for Firebase's in-app-messaging ("fiam") analytics connector listener wrapper: it listens to the
// measurement events of the sdk and tells the listener (id 2, "events" = event name) about each one.
package service.core;

import android.os.Bundle;

import measurement.MeasurementSdk;

public final class FiamListenerWrapper {
    public FiamListenerWrapper(MeasurementSdk sdk, AnalyticsConnectorListener listener) {
        sdk.registerOnMeasurementEventListener((origin, name, params, timestampInMillis) -> {
            Bundle extras = new Bundle();
            extras.putString("events", name);
            listener.onMessageTriggered(2, extras);
        });
    }
}
