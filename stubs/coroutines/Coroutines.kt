// Stands in for the kotlinx.coroutines top-level functions SupervisorJob(), CoroutineScope(context)
// and launch(...) (with its default arguments) under the names the tree calls them by.
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import scope.TaskScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** SupervisorJob(): a root job whose children fail independently. */
fun newRootJob(): RootJob = RootJob(SupervisorJob())

/** CoroutineScope(context): adds a Job when the context has none. */
fun newScope(context: CoroutineContext): TaskScope = TaskScope(context)

/**
 * launch with Kotlin's default-argument mask: bit 1 set means the context argument takes its
 * default (EmptyCoroutineContext); bit 2 (start) always takes CoroutineStart.DEFAULT.
 */
fun launch(scope: TaskScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, defaults: Int): JobHolder {
    val ctx = if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context
    return JobHolder(scope.launch(ctx, block = block))
}
