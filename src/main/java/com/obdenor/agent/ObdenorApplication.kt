package com.obdenor.agent

import agent.tasks.CarRegistrationRetry
import android.app.Application
import android.content.Intent
import app.car.CarSensorRepository
import car.autoguard.AutoGuardDaemon
import car.report.CarReportDaemon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AgentLog

class ObdenorApplication : Application() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()
        instance = this
        AgentLog.info("Application started")

        startService(Intent(this, AgentService::class.java))
        startService(Intent(this, NetWatcherService::class.java))

        scope.launch { CarRegistrationRetry(this@ObdenorApplication) }
        // The daemons read the car when they start, so they start once the car API is connected
        // (AgentService's loop connects it).
        scope.launch {
            while (!CarSensorRepository.isAvailable()) {
                delay(1_000)
            }
            AutoGuardDaemon.getInstance().init()
            CarReportDaemon.getInstance().start()
        }
    }

    /** Called only in emulated processes (such as Robolectric's): stops the work onCreate started. */
    override fun onTerminate() {
        scope.cancel()
        super.onTerminate()
    }

    companion object {
        @JvmField
        var instance: ObdenorApplication? = null
    }
}
