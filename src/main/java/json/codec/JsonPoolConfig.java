package json.codec;

import java.util.Objects;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public abstract class JsonPoolConfig {
    public static final int poolSize;

    // Pool size from the system property, 2097152 when it is unset or not a number
    static {
        Object result;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            Objects.requireNonNull(property, "getProperty(...) must not be null");
            result = StringsKt.toIntOrNull(property);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // A failed Result counts as no value, so the default is used. The Throwable catch
        // above makes any failure in reading or parsing fall back the same way.
        Integer configured = (Integer) (result instanceof Result.Failure ? null : result);
        poolSize = configured != null ? configured.intValue() : 2097152;
    }
}
