package car.report

import app.car.CarSensorRepository
import kotlinx.coroutines.CoroutineScope
import logging.AgentLog

/**
 * One-shot task of CarReportDaemon.start(): asks the car for its current BrateNixInfo, which
 * arrives later through BrateNixCallback. The loop task runs beside it and does not wait for the
 * answer, so the first report is taken before the BrateNixInfo arrives; later reports carry it.
 */
class DaemonStartTask(
    @JvmField val daemon: CarReportDaemon,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            CarSensorRepository.getBrateNix().getBrateNix()
        } catch (e: Exception) {
            AgentLog.logger.error(e, "Ошибка запроса BrateNix: ${e.message}")
        }
    }
}
