// Stands in for kotlin.jvm.functions.Function3 (R8 name u5.o_2, invoke renamed g); invoke(a, b, c) hands on to g.
package u5;

import kotlin.jvm.functions.Function3;

public interface o_2 extends Function3<Object, Object, Object, Object> {
    Object g(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return g(first, second, third);
    }
}
