package agent.tasks

import android.app.NotificationManager
import android.content.Context.NOTIFICATION_SERVICE
import com.obdenor.agent.NetWatcherService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import logging.AgentLog

/**
 * Монитор соединения с интернетом.
 * Проверяет статус соединения в цикле с паузой между проверками.
 * Если соединение пропало, вызывает обработку отсутствия соединения.
 * При изменении статуса соединения обновляет уведомление.
 *
 * @param service Экземпляр NetWatcherService.
 */
internal suspend fun CoroutineScope.NetWatchLoop(service: NetWatcherService) {

    // Each failure is caught and logged so the loop keeps running. A check that keeps failing is
    // still paced at 15 s.
    while (isActive) {

        try {

            val isConnected = service.isOnline()
            AgentLog.logger.debug("NetWatcherService: Internet connection: $isConnected")

            // This runs on every offline pass, every 15 s, not only when the status changes.
            if (!isConnected) {
                service.handleNoConnection()
            }
            // Обновляем уведомление только если изменился статус подключения
            if (service.lastConnected == null || service.lastConnected != isConnected) {

                // The status is stored before notifying so the next pass compares against it. Only
                // changes, and the first pass, re-post.
                service.lastConnected = isConnected

                val notification = service.buildNotification(isConnected)
                val manager =
                    service.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // The fixed id 2001 replaces the earlier notification instead of adding another.
                manager.notify(2001, notification)
            }

            delay(15000L) // проверка каждые 15 секунд


        } catch (e: Exception) {
            AgentLog.logger.error(e, "NetWatcherService: Error in monitoring loop")
            delay(15000L) // пауза при ошибке
        }
    }
}
