// Stands in for kotlinx.coroutines.CoroutineScope (R8 name M6.v_2, getCoroutineContext renamed g).
package M6;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface v_2 extends CoroutineScope {
    default CoroutineContext g() {
        return getCoroutineContext();
    }
}
