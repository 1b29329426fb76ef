// Stand-in for kotlin.jvm.functions.Function1 under the name function.OneArgFunction; it is a Function1.
package function;

import kotlin.jvm.functions.Function1;

public interface OneArgFunction<P, R> extends Function1<P, R> {
}
