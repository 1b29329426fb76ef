// Stands in for GMS Preconditions (com.google.android.gms.common.internal.Preconditions): checkNotNull.
package common;

import java.util.Objects;

public final class Guards {
    private Guards() {
    }

    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }
}
