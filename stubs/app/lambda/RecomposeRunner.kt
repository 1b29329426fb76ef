// Stands in for the parts of Compose runtime's Recomposer that SwitchLambda case 1 (the effect-job
// completion handler) and its inner handler PairedSwitchLambda(1, ...) touch: the state lock, the
// effect job, the state flow (StateFlowImpl.updateState), pending work and the close cause.
package app.lambda

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.CancellationException

enum class RunnerState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

class RecomposeRunner(effectJob: Job?) {
    @JvmField val stateLock = Any()
    @JvmField var effectJob: EffectJob? = effectJob?.let { EffectJob(it) }
    @JvmField val stateFlow = RunnerStateFlow(RunnerState.Inactive)
    @JvmField var pendingWork: Any? = null
    @JvmField var closeCause: Throwable? = null
}

/** kotlinx Job under the call names the tree uses: cancelWith = cancel, onCompletion = invokeOnCompletion. */
class EffectJob(@JvmField val job: Job) {
    fun cancelWith(cause: CancellationException) = job.cancel(cause)
    fun onCompletion(handler: (Throwable?) -> Unit) = job.invokeOnCompletion(handler)
}

/** MutableStateFlow with StateFlowImpl's updateState(expected, new): a null expected value always sets. */
class RunnerStateFlow(initial: RunnerState) {
    @JvmField val flow = MutableStateFlow(initial)

    fun updateState(expected: RunnerState?, newState: RunnerState): Boolean {
        if (expected == null) {
            flow.value = newState
            return true
        }
        return flow.compareAndSet(expected, newState)
    }
}
