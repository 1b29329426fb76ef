package car.report

import app.car.CarSensorRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import logging.AgentLog

/**
 * One-shot task of CarReportDaemon.start(): asks the car for its current BrateNixInfo, which
 * arrives through BrateNixCallback, so the first report does not wait for a later read.
 * completion is the continuation a suspend lambda is created with; start() passes null.
 */
class DaemonStartTask(
    @JvmField val daemon: CarReportDaemon,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            CarSensorRepository.getBrateNix().getBrateNix()
        } catch (e: Exception) {
            AgentLog.logger.error(e, "Ошибка запроса BrateNix: ${e.message}")
        }
    }
}
