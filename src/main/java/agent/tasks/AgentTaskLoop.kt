/*
 * Brings up the car API, waits until the sensor repository is available, then starts the service's
 * charge reservation, logging and settings components and repeats its periodic tasks until the
 * coroutine scope is cancelled. Readiness polling alternates between a 10-second wait with the
 * state set to ERROR and a reset of the car API. If component startup throws, the state is set to
 * ERROR and the service stops itself after 10 seconds.
 */
package agent.tasks

import app.car.CarApiHolder
import app.car.CarSensorRepository
import app.car.MainState
import com.obdenor.agent.AgentService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.AgentLog

internal suspend fun CoroutineScope.runAgentTaskLoop(service: AgentService) {
    try {
        val carApi = CarApiHolder.getInstance()
        carApi.initialize()

        // Retry every 10 seconds, resetting the car API, until the repository is available
        var shouldReset = false
        while (true) {
            // Passes alternate: an unavailable repository sets ERROR, waits and flags a reset; the
            // next pass resets and clears the flag; the pass after that checks availability again.
            shouldReset = if (shouldReset) {
                CarApiHolder.getInstance().reset()
                false
            } else if (CarSensorRepository.isAvailable()) {
                break
            } else {
                CarApiHolder.getInstance()
                CarApiHolder.state.value = MainState.ERROR
                delay(10_000)
                true
            }
        }

        try {
            service.apply {
                chargeReservationManager.initialize()
                logHandler.start()
                settingsStore.load()
            }
        } catch (ex: Exception) {
            CarApiHolder.getInstance()
            CarApiHolder.state.value = MainState.ERROR
            AgentLog.error(ex, "Agent not started")
            delay(10_000)
            service.stopSelf()

            // Returning here means the periodic task loop never starts.
            return
        }

        // Launch the periodic agent tasks until the scope is cancelled
        while (true) {
            if (!isActive) {
                break
            }

            try {
                service.apply {
                    // Each cycle lasts 20 seconds: taskDispatcher.execute runs twice, 10 seconds apart,
                    // and charge time is restored once.
                    launch { taskDispatcher.execute() }
                    launch { chargeReservationManager.checkAndRestoreChargeTime(forceUpdate = false) }
                    delay(10_000)
                    launch { taskDispatcher.execute() }
                    delay(10_000)
                }

                continue
            } catch (ex: Exception) {
                AgentLog.error(ex, "Error in task loop")
            }

            // Reached only when a cycle throws, adding a 10-second pause before the next cycle.
            delay(10_000)
        }
    } catch (ex: Exception) {
        AgentLog.report(ex)
    }
}
