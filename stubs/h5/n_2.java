// Stands in for kotlin.Lazy (R8 name h5.n_2); m7.l_2.o wraps kotlin's own lazy in it.
package h5;

import kotlin.Lazy;

public interface n_2<T> extends Lazy<T> {
}
