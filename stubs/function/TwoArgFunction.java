// Stand-in for kotlin.jvm.functions.Function2 under the name function.TwoArgFunction; it is a Function2.
package function;

import kotlin.jvm.functions.Function2;

public interface TwoArgFunction<P1, P2, R> extends Function2<P1, P2, R> {
}
