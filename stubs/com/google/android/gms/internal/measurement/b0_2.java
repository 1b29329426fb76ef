// Stands in for a GMS measurement proxy task (R8 name b0_2): getMaxUserProperties(origin), answering the
// stored limit under "r".
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class b0_2 implements Runnable {
    private final m0_2 service;
    private final String origin;
    private final I_2 receiver;

    public b0_2(m0_2 service, String origin, I_2 receiver) {
        this.service = service;
        this.origin = origin;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        Bundle answer = new Bundle();
        synchronized (service) {
            answer.putInt("r", service.maxUserProperties);
        }
        receiver.a(answer);
    }
}
