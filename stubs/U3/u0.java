// Stands in for kotlin.coroutines.CoroutineContext.plus (R8 static helper U3.u0.A).
package U3;

import kotlin.coroutines.CoroutineContext;

public final class u0 {
    private u0() {
    }

    public static CoroutineContext A(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
