// Stands in for the GMS measurement Bundle receiver (R8 name I_2; zzdd): a task answers once with a(bundle);
// c(ms) waits up to ms for that answer and gives null when none came; G(bundle, cls) is the value under "r".
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class I_2 {
    private final AtomicReference<Bundle> answer = new AtomicReference<>();
    private final CountDownLatch answered = new CountDownLatch(1);

    public void a(Bundle bundle) {
        answer.set(bundle);
        answered.countDown();
    }

    public Bundle c(long timeoutMillis) {
        try {
            answered.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        return answer.get();
    }

    public static Object G(Bundle bundle, Class cls) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get("r");
        if (value == null) {
            return null;
        }
        try {
            return cls.cast(value);
        } catch (ClassCastException e) {
            Log.w("AM", "Answer is a " + value.getClass().getCanonicalName() + ", not a "
                    + cls.getCanonicalName(), e);
            throw e;
        }
    }
}
