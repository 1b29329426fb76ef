// Stands in for kotlin.jvm.functions.Function2 (R8 name u5.n_2, invoke renamed h); invoke(a, b) hands on to h(a, b).
package u5;

import kotlin.jvm.functions.Function2;

public interface n_2 extends Function2<Object, Object, Object> {
    Object h(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return h(first, second);
    }
}
