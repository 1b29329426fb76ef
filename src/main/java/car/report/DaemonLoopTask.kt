package car.report

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

/**
 * Loop task of CarReportDaemon.start(): collects a report, then waits COLLECT_INTERVAL_MS,
 * until its job is cancelled. completion is the continuation a suspend lambda is created with;
 * start() passes null.
 */
class DaemonLoopTask(
    @JvmField val daemon: CarReportDaemon,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            CarReportDaemon.collectReport(daemon)
            delay(COLLECT_INTERVAL_MS)
        }
    }

    companion object {
        const val COLLECT_INTERVAL_MS = 60_000L
    }
}
