// Stands in for kotlinx.coroutines.Job under the three names the tree gives it: RootJob (the
// SupervisorJob used as a scope's context), ServiceJob and JobHolder (a launched coroutine's Job).
package coroutines

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

class RootJob(@JvmField val job: CompletableJob) : CoroutineContext by job

open class ServiceJob(@JvmField val job: Job) {
    fun cancel(cause: CancellationException?) = job.cancel(cause)
}

class JobHolder(job: Job) : ServiceJob(job)
