// Stands in for kotlin.coroutines.Continuation (R8 name l5.d_2).
package l5;

import kotlin.coroutines.Continuation;

public interface d_2<T> extends Continuation<T> {
}
