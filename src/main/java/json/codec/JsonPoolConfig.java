package json.codec;

import K6.k_2;

import v5.l_2;

import n3.a_2;

public abstract class JsonPoolConfig {
    public static final int poolSize;

    // Pool size from the system property, 2097152 when it is unset or not a number
    static {
        Object result;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            l_2.d(property, "getProperty(...)");
            result = k_2.P(property);
        } catch (Throwable e) {
            result = a_2.l(e);
        }
        // A result of type h5.k_2 counts as no value, so the default is used. The Throwable catch
        // above makes any failure in reading or parsing fall back the same way.
        Integer num = (Integer) (result instanceof h5.k_2 ? null : result);
        poolSize = num != null ? num.intValue() : 2097152;
    }
}
