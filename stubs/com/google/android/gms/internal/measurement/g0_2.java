// Stands in for a GMS measurement proxy task (R8 name g0_2): getUserProperties(origin, namePrefix,
// includeInternal), answering the stored user properties whose names match as the Bundle itself; names
// starting with "_" are internal and come only when asked for.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.Map;

/**
 * Copies the user properties from m0_2's map whose names pass both filters into one Bundle for the
 * receiver; origin is never read, values other than Long, Double, Integer or Boolean become
 * strings, and null values are dropped.
 */
public final class g0_2 implements Runnable {
    private final m0_2 service;
    private final String origin;
    private final String namePrefix;
    private final boolean includeInternal;
    private final I_2 receiver;

    public g0_2(m0_2 service, String origin, String namePrefix, boolean includeInternal, I_2 receiver) {
        this.service = service;
        this.origin = origin;
        this.namePrefix = namePrefix;
        this.includeInternal = includeInternal;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        Bundle answer = new Bundle();
        synchronized (service) {
            for (Map.Entry<String, Object> entry : service.userProperties.entrySet()) {
                String name = entry.getKey();
                if (!includeInternal && name.startsWith("_")) {
                    continue;
                }
                if (namePrefix != null && !namePrefix.isEmpty() && !name.startsWith(namePrefix)) {
                    continue;
                }
                Object value = entry.getValue();
                if (value instanceof Long) {
                    answer.putLong(name, (Long) value);
                } else if (value instanceof Double) {
                    answer.putDouble(name, (Double) value);
                } else if (value instanceof Integer) {
                    answer.putInt(name, (Integer) value);
                } else if (value instanceof Boolean) {
                    answer.putBoolean(name, (Boolean) value);
                } else if (value != null) {
                    answer.putString(name, value.toString());
                }
            }
        }
        receiver.a(answer);
    }
}
