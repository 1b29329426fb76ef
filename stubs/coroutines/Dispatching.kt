// Stands in for kotlinx.coroutines.Dispatchers.Default under the name the tree reads it by.
package coroutines

import scheduler.SharedScheduler

object Dispatching {
    @JvmField
    val sharedScheduler = SharedScheduler()
}
