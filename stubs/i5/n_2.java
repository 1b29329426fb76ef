// Stands in for kotlin.collections.CollectionsKt (R8 name i5.n_2): z(elements) is listOf(vararg elements).
package i5;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class n_2 {
    private n_2() {
    }

    @SafeVarargs
    public static <T> List<T> z(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
