// Stands in for kotlinx.coroutines.CoroutineScope (the scope CoroutineScope(context) builds) under
// the name the tree uses.
package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class TaskScope(context: CoroutineContext) : CoroutineScope {
    override val coroutineContext: CoroutineContext =
        if (context[Job] != null) context else context + Job()
}
