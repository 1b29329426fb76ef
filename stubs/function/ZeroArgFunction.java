// Stands in for kotlin.jvm.functions.Function0 under the name the tree uses; it is a Function0, so
// its implementers (ServiceProvider) go wherever Kotlin takes a () -> R, e.g. lazy(...).
package function;

import kotlin.jvm.functions.Function0;

public interface ZeroArgFunction<R> extends Function0<R> {
}
