// Stands in for kotlin.collections.CollectionsKt, which R8 moved to this name: n(x) is listOf(x).
package android.support.v4.media.session;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class b_2 {
    private b_2() {
    }

    public static <T> List<T> n(T element) {
        return CollectionsKt.listOf(element);
    }
}
