/*
 * Waits five seconds, then calls initialize on the given DeviceApiHolder again, logging any
 * exception from it instead of passing it on.
 */
package app.car

import kotlinx.coroutines.delay
import logging.Log

class ReconnectJob(private val owner: DeviceApiHolder) {
    suspend fun reconnect() {
        // пауза перед попыткой переподключения
        delay(5000)
        try {
            Log.d("Попытка переподключения к Device API...")
            owner.initialize()
        } catch (e: Exception) {
            Log.e(e, "Ошибка при переподключении: ${e.message}")
        }
    }

}
