// Stands in for kotlin.Unit under its R8 name h5.q_2: a is kotlin.Unit.INSTANCE itself.
package h5;

import kotlin.Unit;

public final class q_2 {
    public static final Unit a = Unit.INSTANCE;

    private q_2() {
    }
}
