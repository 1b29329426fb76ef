// Stands in for the merged GMS measurement proxy getter tasks (R8 name e0_2), answering under "r": selector 0
// gmpAppId, 1 cachedAppInstanceId, 2 generateEventId (a random long), 3 currentScreenName, 4 currentScreenClass.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Each run answers one getter under key "r" from m0_2's in-memory fields and passes it to the
 * receiver; any selector other than 0 to 3 answers screenClass.
 */
public final class e0_2 implements Runnable {
    private final m0_2 service;
    private final I_2 receiver;
    private final int selector;

    public e0_2(m0_2 service, I_2 receiver, int selector) {
        this.service = service;
        this.receiver = receiver;
        this.selector = selector;
    }

    @Override
    public void run() {
        Bundle answer = new Bundle();
        synchronized (service) {
            switch (selector) {
                case 0:
                    answer.putString("r", service.gmpAppId);
                    break;
                case 1:
                    answer.putString("r", service.appInstanceId);
                    break;
                case 2:
                    answer.putLong("r", service.random.nextLong());
                    break;
                case 3:
                    answer.putString("r", service.screenName);
                    break;
                default:
                    answer.putString("r", service.screenClass);
                    break;
            }
        }
        receiver.a(answer);
    }
}
