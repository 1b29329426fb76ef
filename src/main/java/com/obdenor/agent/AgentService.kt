/*
 * Hosts the agent's main loop. The first start command launches runAgentTaskLoop on a background
 * scope and hands it this service. The service also exposes the settings store, task dispatcher,
 * log handler and charge reservation manager to code that holds it.
 */
package com.obdenor.agent

import agent.tasks.runAgentTaskLoop
import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.charge.ChargeReservationManager
import app.settings.SettingsStore
import com.obdenor.agent.jobs.TaskDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.LogFileHandler

/** Runs the agent task loop (agent/tasks/AgentTaskLoop.kt) in the service's own scope. */
class AgentService : Service() {

    /**
     * This is a getter with no backing field, so each read calls getInstance() again.
     */
    val chargeReservationManager: ChargeReservationManager get() = ChargeReservationManager.getInstance()
    val logHandler by lazy { LogFileHandler(this) }
    val settingsStore by lazy { SettingsStore.getInstance(this) }
    val taskDispatcher by lazy { TaskDispatcher(this) }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var loop: Job? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // loop is set once and never cleared, so repeated start commands in this instance launch
        // no second loop.
        if (loop == null) {
            loop = scope.launch { runAgentTaskLoop(this@AgentService) }
        }
        return START_STICKY
    }

    override fun onDestroy() {
        // Cancelling the scope ends the running loop together with the service.
        scope.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
