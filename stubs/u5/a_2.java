// Stands in for kotlin.jvm.functions.Function0 (R8 name u5.a_2, invoke renamed c); it is a Function0, and
// invoke() hands on to c(), so either spelling reaches the implementation.
package u5;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object c();

    @Override
    default Object invoke() {
        return c();
    }
}
