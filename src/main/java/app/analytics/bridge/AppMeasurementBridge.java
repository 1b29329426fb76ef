/*
 * Implements R0_2 by turning each call into a task object that is handed to the wrapped m0_2
 * service through service.a. The void methods b, d, h, k and n only send a task. The
 * value-returning methods create a fresh I_2 holder, pass it into the task, then read it back
 * through c with a per-method argument between 50 and 10000 and convert it with I_2.G to the
 * expected type. When that read yields null, c makes a local number, g returns an empty list, i
 * returns 25 and the String getters return null. m also filters the returned bundle into a map.
 */
package app.analytics.bridge;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.I_2;
import com.google.android.gms.internal.measurement.Y_2;
import com.google.android.gms.internal.measurement.Z_2;
import com.google.android.gms.internal.measurement.a0_2;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.m0_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import w3.R0_2;

public final class AppMeasurementBridge implements R0_2 {
    /**
     * Wrapped service; each method passes it both as the receiver of a and as the first
     * constructor argument of the task, and c also increments its d field.
     */
    public final m0_2 service;
    
    public AppMeasurementBridge(m0_2 service) {
        this.service = service;
    }
    
    @Override
    public void b(final String first, final String second, final Bundle bundle) {
        // Same task type as d, differing only in the trailing 1 instead of 0; nothing is read
        // back.
        this.service.a(new Z_2(this.service, first, second, bundle, 1));
    }
    
    @Override
    public long c() {
        final m0_2 service = this.service;
        final I_2 result = new I_2();
        // Selector 2 of e0_2; the String getters l, j, e and f use 0, 1, 3 and 4.
        service.a(new e0_2(service, result, 2));
        final Long source = (Long)I_2.G(result.c(500L), Long.class);
        long nextLong;
        if (source == null) {
            // No answer in time: fall back to a locally generated value
            final long counter = ++service.d;
            // Adds the incremented counter to a random long seeded from the XOR of the nanosecond
            // and wall clocks, so two fallbacks with equal seeds still differ by their counter
            // values.
            nextLong = new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + counter;
        }
        else {
            nextLong = source;
        }
        return nextLong;
    }
    
    @Override
    public void d(final String first, final String second, final Bundle bundle) {
        this.service.a(new Z_2(this.service, first, second, bundle, 0));
    }
    
    @Override
    public String e() {
        final m0_2 service = this.service;
        final I_2 result = new I_2();
        service.a(new e0_2(service, result, 3));
        // Returns null when the converted result is null; unlike c, g and i there is no fallback
        // here.
        return (String)I_2.G(result.c(500L), String.class);
    }
    
    @Override
    public String f() {
        final m0_2 service = this.service;
        final I_2 result = new I_2();
        service.a(new e0_2(service, result, 4));
        return (String)I_2.G(result.c(500L), String.class);
    }
    
    @Override
    public List g(final String first, final String second) {
        final m0_2 service = this.service;
        final I_2 result = new I_2();
        service.a(new a0_2(service, first, second, result));
        // Reads back with 5000 rather than the 500 used by most single-value getters; the
        // unchecked cast takes the list to hold bundles.
        final List<Bundle> list = (List<Bundle>)I_2.G(result.c(5000L), List.class);
        List<Bundle> bundles;
        if (list == null) {
            // A null result becomes an immutable empty list, so callers never receive null.
            bundles = Collections.emptyList();
        }
        else {
            bundles = list;
        }
        return bundles;
    }
    
    @Override
    public void h(final Bundle bundle) {
        this.service.a(new Y_2(this.service, bundle, 0));
    }
    
    @Override
    public int i(final String value) {
        final m0_2 service = this.service;
        final I_2 result = new I_2();
        service.a(new b0_2(service, value, result));
        // Uses 10000, the largest read-back argument in this class.
        final Integer source = (Integer)I_2.G(result.c(10000L), Integer.class);
        int intValue;
        if (source == null) {
            // Fixed default of 25 when nothing comes back.
            intValue = 25;
        }
        else {
            intValue = source;
        }
        return intValue;
    }
    
    @Override
    public String j() {
        final m0_2 service = this.service;
        final I_2 result = new I_2();
        service.a(new e0_2(service, result, 1));
        // The only getter that reads back with 50.
        return (String)I_2.G(result.c(50L), String.class);
    }
    
    @Override
    public void k(final String value) {
        // Sends c0_2 with 1; n sends the same value with 0.
        this.service.a(new c0_2(this.service, value, 1));
    }
    
    @Override
    public String l() {
        final m0_2 service = this.service;
        final I_2 result = new I_2();
        service.a(new e0_2(service, result, 0));
        return (String)I_2.G(result.c(500L), String.class);
    }
    
    @Override
    public Map m(final String first, final String second, final boolean flag) {
        final m0_2 service = this.service;
        final I_2 result = new I_2();
        service.a(new g0_2(service, first, second, flag, result));
        // Here the holder's c result is used directly as a bundle, without I_2.G.
        final BaseBundle bundle = result.c(5000L);
        // A null bundle and an empty bundle both end in the immutable empty map below.
        if (bundle != null && bundle.size() != 0) {
            // Presized to the bundle; for example a bundle of count 3L, name "x" and flag true
            // yields a map of count=3 and name=x, with the boolean dropped.
            final HashMap hashMap = new HashMap(bundle.size());
            final Iterator<String> iterator = bundle.keySet().iterator();
            while (iterator.hasNext()) {
                final String key = iterator.next();
                final Object value = bundle.get(key);
                // Only doubles, longs and strings are passed on
                if (value instanceof Double || value instanceof Long || value instanceof String) {
                    hashMap.put(key, value);
                }
            }
            // This map is a mutable HashMap, unlike the empty map returned otherwise.
            return hashMap;
        }
        return Collections.emptyMap();
    }
    
    @Override
    public void n(final String value) {
        this.service.a(new c0_2(this.service, value, 0));
    }
}
