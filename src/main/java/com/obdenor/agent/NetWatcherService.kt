/*
 * Keeps the internet status that the status screen observes. onCreate resets it and creates the
 * low-importance notification channel. The first start command launches NetWatchLoop on a
 * background scope with this service. The loop gets isOnline(), handleNoConnection() and
 * buildNotification() from the service to probe, log and show the connection.
 */
package com.obdenor.agent

import agent.tasks.NetWatchLoop
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.IBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.AgentLog

/** Watches the internet connection (NetWatchLoop) and shows it as notification 2001. */
class NetWatcherService : Service() {

    /** The status last shown; null until the first check. The status screen reads it as [connected]. */
    var lastConnected: Boolean?
        get() = connected.value
        set(value) {
            // The value goes to the companion's flow, which is shared by every instance and
            // outlives any single service.
            connected.value = value
        }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var loop: Job? = null

    override fun onCreate() {
        super.onCreate()
        // A new service instance starts from the unknown state, so the status row shows checking
        // until a new status is set.
        lastConnected = null
        val channel = NotificationChannel(CHANNEL_ID, getString(R.string.net_channel_name), NotificationManager.IMPORTANCE_LOW)
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Guarded like AgentService: once launched, later start commands leave the loop running.
        if (loop == null) {
            loop = scope.launch { NetWatchLoop(this@NetWatcherService) }
        }
        return START_STICKY
    }

    override fun onDestroy() {
        // Cancelling the scope stops the watch loop; the last status stays in the shared flow.
        scope.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * The result is false when there is no active network or it has no capabilities. Otherwise it
     * is true only if the network claims the INTERNET capability.
     */
    fun isOnline(): Boolean {
        val manager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun handleNoConnection() {
        AgentLog.logger.warn("NetWatcherService: no internet connection")
    }

    /**
     * The icon and text follow connected. The notification is ongoing, so the user cannot swipe it
     * away.
     */
    fun buildNotification(connected: Boolean): Notification =
        Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(if (connected) android.R.drawable.stat_sys_upload_done else android.R.drawable.stat_sys_warning)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(if (connected) R.string.net_online else R.string.net_offline))
            .setOngoing(true)
            .build()

    companion object {
        // The same id is used to create the channel in onCreate and to build notifications; a
        // mismatch would leave them with no channel.
        const val CHANNEL_ID = "net_watcher"

        /** The internet status the running service last saw. */
        val connected = MutableStateFlow<Boolean?>(null)
    }
}
