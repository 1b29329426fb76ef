// Stands in for a GMS measurement proxy task (R8 name Y_2), kind 0: setConditionalUserProperty(bundle), which
// replaces a stored property of the same origin and name.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.Iterator;
import java.util.Objects;

public final class Y_2 implements Runnable {
    private final m0_2 service;
    private final Bundle bundle;
    private final int kind;

    public Y_2(m0_2 service, Bundle bundle, int kind) {
        this.service = service;
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public void run() {
        Bundle property = new Bundle(bundle);
        synchronized (service) {
            Iterator<Bundle> it = service.conditionalUserProperties.iterator();
            while (it.hasNext()) {
                Bundle old = it.next();
                if (Objects.equals(old.getString("origin"), property.getString("origin"))
                        && Objects.equals(old.getString("name"), property.getString("name"))) {
                    it.remove();
                }
            }
            service.conditionalUserProperties.add(property);
        }
    }
}
