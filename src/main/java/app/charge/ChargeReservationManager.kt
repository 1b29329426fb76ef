/*
 * Keeps the car's charge reservation window in line with the user's saved charge settings, through
 * one lazily created instance per process. initialize() first makes sure saved settings exist,
 * fetching them from the car with retries if not. It then registers the plug and charging status
 * monitors and a reservation callback with the car's charging service, and only after that sets
 * initialized. checkAndRestoreChargeTime() then either asks the scheduler to recompute the charge
 * time or writes the saved settings back to the car when they differ. Most collaborators are
 * resolved through lazies on first use.
 */
package app.charge

import app.bratenix.CarStatusProvider
import app.bratenix.ChargingReservationHelper
import app.bratenix.ReservationChargeInfo
import app.car.CarSensorRepository
import app.lambda.ServiceProvider
import app.lambda.SwitchLambda
import app.remote.ApiRepository
import app.settings.SettingsStore
import app.util.ReservationSlots.toReservationInfo
import com.jallatec.xui.adaptapi.car.hev.ICharging
import com.obdenor.agent.carUtils.CarStatusesEnum
import com.obdenor.agent.jobs.charge.ChargingSettings
import com.obdenor.agent.jobs.charge.TimeHM
import com.obdenor.agent.settings.FeatureEnum
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AgentLog

class ChargeReservationManager {
    // The lazies the Java side reads (ProviderTask, PlugCallback, ChargeEventHandler): the
    // application Context, the plug monitor, the charging monitor, the car status provider, the
    // settings store and the server client.
    @JvmField val appContextLazy: Lazy<Any?> = lazy { ServiceProvider(4).invoke() }
    @JvmField val plugStatusMonitorLazy: Lazy<PlugStatusMonitor> = lazy { ServiceProvider(5).invoke() as PlugStatusMonitor }
    @JvmField val chargingStatusMonitorLazy: Lazy<ChargingStatusMonitor> = lazy { ServiceProvider(6).invoke() as ChargingStatusMonitor }
    @JvmField val carStatusProvider: Lazy<CarStatusProvider> = lazy { ServiceProvider(7).invoke() as CarStatusProvider }
    @JvmField val settingsStoreLazy: Lazy<SettingsStore> = lazy { ProviderTask(this, 2).invoke() as SettingsStore }
    @JvmField val apiRepositoryLazy: Lazy<ApiRepository> = lazy { ApiRepository.getInstance() }

    /**
     * настройки зарядки
     */
    val chargeSettingsStore: ChargeSettingsStore by lazy { ProviderTask(this, 3).invoke() as ChargeSettingsStore }

    /** Tells the server that the user changed the charge window on the car. */
    val chargeEventSender: ChargeEventSender by lazy { ChargeEventSender(ProviderTask(this, 4).invoke() as HttpClientHolder) }

    //region charge plug event
    private val onChargingPlugEventListener = PlugCallback(this)
    /**
     * Both listeners are built eagerly with this manager and are added to their monitors in
     * initialize().
     */
    private val onChargingStatusListener = ChargeEventHandler(this)

    private val plugStatusMonitor: PlugStatusMonitor by plugStatusMonitorLazy
    private val chargingStatusMonitor: ChargingStatusMonitor by chargingStatusMonitorLazy
    //endregion charge plug event

    var initialized: Boolean = false
    /**
     * Time of the last ONLY_DHU_ACTIVE check. It is null until the first such check, so that first
     * check always refreshes.
     */
    private var lastCheckTime: Calendar? = null

    /**
     * колбек для получения сообщений о зарядке
     */
    private var reservationListener: ReservationChargeInfoCallback? = null
    private val settingsStore: SettingsStore by settingsStoreLazy
    private val carChargingService: ICharging by lazy { ChargingReservationHelper.getCharging() }
    private val reservationWorkerLazy = lazy { ProviderTask(this, 5).invoke() as ChargeTimeScheduler }
    /**
     * Shares reservationWorkerLazy with reservationWorker, so the holder and this class use one
     * scheduler instance.
     */
    private val reservationState: ReservationInfoHolder by lazy { ReservationInfoHolder(chargeSettingsStore, reservationWorkerLazy) }

    //region charge reserve
    private val reservationWorker: ChargeTimeScheduler by reservationWorkerLazy

    /**
     * Does nothing when loadReservationInfo() returns null. Otherwise it launches the
     * recalculation on a new IO scope and returns without waiting for it. That scope is not kept,
     * so the caller's cancellation does not stop the job.
     */
    suspend fun refreshReservation() {
        if (reservationState.loadReservationInfo() != null) {
            val worker = reservationWorker
            CoroutineScope(Dispatchers.IO).launch { worker.calculateAndApplyChargeTime() }
        }
    }

    /**
     * Returns early when the feature is off or the car is BEFORE_SLEEP. ACTIVE and BATTER_IS_LOW
     * go straight to the restore block. Any other status also reaches the restore only when the
     * function value is 1. Otherwise ONLY_DHU_ACTIVE may trigger a refresh, SLEEP is logged, and
     * every other status just returns.
     */
    suspend fun checkAndRestoreChargeTime(forceUpdate: Boolean) {
        val reservationTime = reservationState.reservationTime
        val settings = settingsStore.get()
        if (!settings.isFeatureEnabled(FeatureEnum.CHANGE_CHARGE_TIME)) return

        try {
            val carStatus = CarStatusProvider.getCarStatus()
            if (carStatus == CarStatusesEnum.BEFORE_SLEEP) return

            if (carStatus != CarStatusesEnum.ACTIVE && carStatus != CarStatusesEnum.BATTER_IS_LOW) {
                // A vehicle function value of 1 sends the check to the restore below
                val functionValue = CarSensorRepository.getCarFunction().getFunctionValue(539230464, 0)
                if (functionValue != 1 && settings.isFeatureEnabled(FeatureEnum.CHANGE_CHARGE_TIME)) {
                    if (carStatus == CarStatusesEnum.ONLY_DHU_ACTIVE) {
                        val now = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
                        // Having no reservation time counts as passed, so a missing reservation
                        // always refreshes.
                        val reservationPassed = reservationTime == null || now.timeInMillis >= reservationTime.timeInMillis
                        val lastCheck = lastCheckTime
                        // Refresh at most every 45 seconds unless forced or the reservation time has passed
                        val checkOutdated = lastCheck == null || now.timeInMillis - lastCheck.timeInMillis > 45000L
                        if (reservationPassed || checkOutdated || forceUpdate) {
                            refreshReservation()
                        }
                        // Set even when no refresh ran, so the 45-second window restarts on every
                        // ONLY_DHU_ACTIVE call. For example, with calls every 30 s, checkOutdated
                        // stays false and only a passed reservation or forceUpdate refreshes.
                        lastCheckTime = now
                        return
                    }
                    if (carStatus == CarStatusesEnum.SLEEP) {
                        AgentLog.error("Машина в неожиданно статусе sleep")
                        return
                    }
                    return
                }
            }

            try {
                // Restore path: reads what the car currently holds and builds the user's window
                // from the saved settings for the current time. When the two are equal, nothing is
                // written to the car.
                val currentInfo = ChargingReservationHelper.awaitReservationInfo()
                val store = chargeSettingsStore
                val now = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
                val userSettings = store.loadSettings()
                val userInfo = toReservationInfo(userSettings, now)
                if (ReservationChargeInfo(currentInfo.switchStatus, currentInfo.startCalendar, currentInfo.endCalendar, currentInfo.priorityStatus) == userInfo) {
                    return
                }

                val result = ChargingReservationHelper.setLocalReservation(
                    userInfo.switchStatus,
                    userInfo.startCalendar,
                    userInfo.endCalendar,
                    userInfo.priorityStatus
                )
                // Only a result of 1 updates the cached reservation. Any other result is logged
                // and not retried.
                if (result == 1) {
                    reservationState.reservationInfo = userInfo
                    return
                }
                AgentLog.error("Failed to restore user charge settings")
            } catch (ex: Exception) {
                AgentLog.error(ex, "Error comparing charge times")
            }
        } catch (ex: Exception) {
            // The outer catch covers the car status and function lookups; the restore block has
            // its own catch above.
            AgentLog.error(ex, "Error in exec")
        }
    }
    //endregion charge reserve

    /**
     * Класс для содержания Singleton
     */
    companion object {
        @Volatile
        private var instance: ChargeReservationManager? = null

        /**
         * метод получения Singleton
         */
        fun getInstance(): ChargeReservationManager {
            // Double-checked locking on the companion. @Volatile on instance lets the
            // unsynchronized first read see a fully created manager.
            return instance ?: synchronized(this) {
                instance ?: ChargeReservationManager().also { instance = it }
            }
        }

        fun isInit(): Boolean {
            // False both when no instance exists yet and when initialize() has not completed.
            return instance?.initialized ?: false
        }
    }

    /**
     * Exposed to Java as a plain field, starting at 0xFF.
     */
    @JvmField
    var lastPlugStatus: Int = 0xFF

    /**
     * метод инициализации
     */
    suspend fun initialize() {
        // initialized is set only at the end of a successful run, so a failed initialize() can be
        // called again.
        if (initialized) {
            AgentLog.info("Already initialized")
            return
        }

        try {
            // Settings are fetched from the car only when none are saved. A failure is logged and
            // rethrown before any monitor or callback is registered.
            if (!chargeSettingsStore.hasSettings()) fetchReservationWithRetry()
        } catch (ex: Exception) {
            AgentLog.error(ex, "Error during initialization")
            throw ex
        }

        try {
            plugStatusMonitor.register()
            plugStatusMonitor.addCallback(onChargingPlugEventListener)

            chargingStatusMonitor.register()
            chargingStatusMonitor.addCallback(onChargingStatusListener)

            // A valid user change is saved as the user's settings (SwitchLambda case 5) and is
            // now what the car holds; it is compared with the saved settings (ProviderTask kind 0).
            reservationListener = ReservationChargeInfoCallback(
                { info: ReservationChargeInfo ->
                    SwitchLambda(5, this).invoke(info)
                    reservationState.reservationInfo = info
                },
                ProviderTask(this, 0)
            )
            // The listener was assigned just above, so the non-null assertion holds here.
            carChargingService.registerReservationChrgnCb(reservationListener!!)

            initialized = true
        } catch (ex: Exception) {
            AgentLog.error(ex, "Error during initialization")
            throw ex
        }
    }

    /**
     * Saves the first successful answer from the car. If all three attempts fail, it throws
     * IllegalStateException wrapping the last failure.
     */
    suspend fun fetchReservationWithRetry() {
        var lastException: Exception? = null
        // Three attempts with 5 seconds between them; each attempt asks the car and waits at most
        // 15 seconds for its answer. The return leaves the whole function on the first success.
        repeat(3) { attempt ->
            try {
                val settings = getCurrentReservationSettings()

                chargeSettingsStore.saveSettings(settings)
                return
            } catch (ex: Exception) {
                lastException = ex
                AgentLog.warn(ex, "Failed to get current reservation settings (attempt ${attempt + 1}/3)")
                // There is no delay after the third attempt, so attempts start at about 0 s, 5 s
                // and 10 s, plus the time each attempt spends waiting.
                if (attempt < 2) {
                    delay(5000) // Wait 5 seconds before retry
                }
            }
        }

        // If all retries failed, throw the last exception
        AgentLog.error(lastException, "Failed to get current reservation settings after 3 attempts")
        throw IllegalStateException("Unable to initialize charge settings after 3 attempts", lastException)
    }

    /**
     * Returns the car's current reservation, or the default window when the car's start time looks
     * invalid.
     */
    private suspend fun getCurrentReservationSettings(): ReservationChargeInfo {
        val settings = ChargingReservationHelper.awaitReservationInfo()
        // A start time off the 15-minute grid is replaced with the default 08:00-22:00 settings
        if (settings.startCalendar.get(Calendar.MINUTE) % 15 != 0) {
            val defaultSettings = ChargingSettings(false, TimeHM(8, 0), TimeHM(22, 0), false)
            val now = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
            return toReservationInfo(defaultSettings, now)
        }

        // Copies the car's four fields into a new ReservationChargeInfo.
        return ReservationChargeInfo(settings.switchStatus, settings.startCalendar, settings.endCalendar, settings.priorityStatus)
    }
}
