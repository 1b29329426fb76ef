// Stands in for a GMS measurement proxy task (R8 name Z_2): kind 1 is logEvent(origin, name, params), kind 0
// clearConditionalUserProperty(name, clearEventName, clearEventParams), which also logs the clear event if named.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class Z_2 implements Runnable {
    private final m0_2 service;
    private final String first;
    private final String second;
    private final Bundle bundle;
    private final int kind;

    public Z_2(m0_2 service, String first, String second, Bundle bundle, int kind) {
        this.service = service;
        this.first = first;
        this.second = second;
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (service) {
            if (kind == 1) {
                service.events.add(event(first, second, bundle));
                return;
            }
            service.conditionalUserProperties.removeIf(p -> first != null && first.equals(p.getString("name")));
            if (second != null) {
                service.events.add(event(null, second, bundle));
            }
        }
    }

    private static Bundle event(String origin, String name, Bundle params) {
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", params == null ? new Bundle() : new Bundle(params));
        return event;
    }
}
