// Stands in for kotlin.collections.EmptyList (R8 name i5.u_2): s is kotlin's empty list.
package i5;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class u_2 {
    public static final List s = CollectionsKt.emptyList();

    private u_2() {
    }
}
