// Stands in for kotlin.jvm.functions.Function1 (R8 name u5.k_2, invoke renamed a); invoke(x) hands on to a(x).
package u5;

import kotlin.jvm.functions.Function1;

public interface k_2 extends Function1<Object, Object> {
    Object a(Object arg);

    @Override
    default Object invoke(Object arg) {
        return a(arg);
    }
}
