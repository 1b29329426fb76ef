// Stands in for kotlin.collections.CollectionsKt (R8 name i5.o_2): E(iterable, default) is collectionSizeOrDefault.
package i5;

import kotlin.collections.CollectionsKt;

public final class o_2 {
    private o_2() {
    }

    public static int E(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
