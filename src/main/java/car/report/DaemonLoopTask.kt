package car.report

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Loop task of CarReportDaemon.start(): collects a report, then waits COLLECT_INTERVAL_MS,
 * until its job is cancelled.
 */
class DaemonLoopTask(
    @JvmField val daemon: CarReportDaemon,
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
