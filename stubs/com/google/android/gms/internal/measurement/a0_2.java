// Stands in for a GMS measurement proxy task (R8 name a0_2): getConditionalUserProperties(origin, namePrefix),
// answering the stored properties that match (a null or empty filter matches all) under "r".
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;

public final class a0_2 implements Runnable {
    private final m0_2 service;
    private final String origin;
    private final String namePrefix;
    private final I_2 receiver;

    public a0_2(m0_2 service, String origin, String namePrefix, I_2 receiver) {
        this.service = service;
        this.origin = origin;
        this.namePrefix = namePrefix;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        ArrayList<Bundle> found = new ArrayList<>();
        synchronized (service) {
            for (Bundle property : service.conditionalUserProperties) {
                String name = property.getString("name");
                boolean originMatches = origin == null || origin.isEmpty() || origin.equals(property.getString("origin"));
                boolean nameMatches = namePrefix == null || namePrefix.isEmpty()
                        || (name != null && name.startsWith(namePrefix));
                if (originMatches && nameMatches) {
                    found.add(new Bundle(property));
                }
            }
        }
        Bundle answer = new Bundle();
        answer.putParcelableArrayList("r", found);
        receiver.a(answer);
    }
}
