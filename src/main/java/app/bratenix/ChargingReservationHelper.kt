/*
 * Turns the ICharging reservation request-and-callback calls into suspend functions that return
 * the callback's answer or fail after CALLBACK_TIMEOUT. Each call creates a one-off
 * IReservationChargeCallback, registers it, sends the request and waits in
 * suspendCancellableCoroutine inside withTimeout. On a reply, the callback unregisters itself. On
 * a timeout or any other exception, the catch blocks unregister it again and then rethrow. On
 * devices that isEmulator flags, both calls return fixed values without touching ICharging.
 */
package app.bratenix

import android.os.Build
import app.car.CarSensorRepository
import com.jallatec.xui.adaptapi.car.hev.ICharging
import com.jallatec.xui.adaptapi.car.hev.ICharging.IReservationChargeCallback
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import timber.log.Timber
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object ChargingReservationHelper {

    /**
     * Measured in milliseconds. It is used both as the withTimeout limit and in the
     * TimeoutException message, which reads "15000ms".
     */
    private const val CALLBACK_TIMEOUT = 15_000L // 15 seconds

    /**
     * CarSensorRepository.getCharging() runs only on first access; every later call reuses that instance.
     */
    private val chargingManager: ICharging by lazy { CarSensorRepository.getCharging() }

    fun getCharging(): ICharging = chargingManager

    /**
     * Проверяет, запущено ли приложение на эмуляторе
     */
    fun isEmulator(): Boolean {
        val model = Build.MODEL
        // Эта модель никогда не считается эмулятором
        if (listOf("QTI msmnile_gvmq for arm64").any { model == it }) {
            return false
        }
        // Any single match is enough. For example, a PRODUCT that contains "sdk" anywhere in it
        // makes the device count as an emulator.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || Build.PRODUCT.contains("sdk_google") || Build.PRODUCT.contains("google_sdk")
                || Build.PRODUCT.contains("sdk") || Build.PRODUCT.contains("sdk_x86")
                || Build.PRODUCT.contains("vbox86p") || Build.PRODUCT.contains("emulator")
                || Build.PRODUCT.contains("simulator")
    }

    /**
     * Отменяет подписку на callback
     */
    fun unregisterCallback(callback: IReservationChargeCallback?) {
        // A null callback is ignored. Exceptions are logged and swallowed, so the error paths can
        // call this without hiding the exception they are about to rethrow.
        callback?.let {
            try {
                getCharging().unRegisterReservationChrgnCb(it)
            } catch (e: Exception) {
                Timber.e(e, "Ошибка при отмене callback: ${e.message}")
            }
        }
    }

    /**
     * Получает информацию о резервировании зарядки
     * @return ReservationChargeInfo в случае успеха
     * @throws TimeoutException если callback не ответил в течение 15 секунд
     * @throws Exception в случае ошибки регистрации callback
     */
    suspend fun awaitReservationInfo(): ReservationChargeInfo {
        if (isEmulator()) {
            // The fixed emulator answer is chrgType 0 and endCondition 0, with a start of "now" in
            // the Asia/Shanghai zone and an end one hour later. For example, a start of 10:00
            // gives an end of 11:00.
            return ReservationChargeInfo(
                0,
                Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai")),
                Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"))
                    .apply { add(Calendar.HOUR_OF_DAY, 1) },
                0
            )
        }

        // Declared outside withTimeout, so the catch blocks can still reach the callback after a
        // timeout has cancelled the inner block.
        var registeredCallback: IReservationChargeCallback? = null

        return try {
            val result = withTimeout(CALLBACK_TIMEOUT) {
                suspendCancellableCoroutine<ReservationChargeInfo> { continuation ->
                    val callback = object : IReservationChargeCallback {
                        override fun onGetReservationChrgnCb(chrgType: Int, startingTime: Calendar, endingTime: Calendar, endCondition: Int) {
                            // The callback unregisters itself before resuming, so it does not stay
                            // attached after the read has finished.
                            registeredCallback?.let { unregisterCallback(it) }
                            continuation.resume(ReservationChargeInfo(chrgType, startingTime, endingTime, endCondition))
                        }

                        override fun onSetReservationChrgnCb(status: Int) {
                            // The answer to a write, not to this read.
                        }
                    }

                    // Stored before registration, so the registration error path below and the
                    // outer catch blocks can unregister it.
                    registeredCallback = callback

                    try {
                        getCharging().registerReservationChrgnCb(callback)
                    } catch (e: Exception) {
                        Timber.e(e, "Ошибка регистрации callback: ${e.message}")
                        registeredCallback?.let { unregisterCallback(it) }
                        continuation.resumeWithException(e)
                        return@suspendCancellableCoroutine
                    }

                    try {
                        // Asked only after the callback is registered; the answer arrives in
                        // onGetReservationChrgnCb.
                        getCharging().getLocalReservationCharge()
                    } catch (e: Exception) {
                        Timber.e(e, "Ошибка при вызове getLocalReservationCharge: ${e.message}")
                        registeredCallback?.let { unregisterCallback(it) }
                        continuation.resumeWithException(e)
                    }
                }
            }
            result
        } catch (timeoutException: TimeoutCancellationException) {
            // On a timeout the continuation is cancelled without any reply. The callback would
            // stay registered, so it is unregistered here.
            registeredCallback?.let { unregisterCallback(it) }
            Timber.e("Timeout при получении информации о резервировании зарядки")
            // The coroutine TimeoutCancellationException is rethrown as
            // java.util.concurrent.TimeoutException, so callers see an ordinary failure rather
            // than a cancellation.
            throw TimeoutException("Callback не ответил в течение ${CALLBACK_TIMEOUT}ms")
        } catch (e: Exception) {
            // Also reached after a registration or getLocalReservationCharge error, which may unregister a second
            // time; any exception from that is logged and dropped in unregisterCallback.
            registeredCallback?.let { unregisterCallback(it) }
            throw e
        }
    }

    /**
     * Устанавливает информацию о резервировании зарядки
     * @param chrgType тип зарядки
     * @param chrgBeginTime время начала зарядки
     * @param chrgFinishTime время окончания зарядки
     * @param chrgEndCondition условие завершения зарядки
     * @return результат операции
     * @throws TimeoutException если callback не ответил в течение 15 секунд
     * @throws Exception в случае ошибки регистрации callback
     */
    suspend fun setLocalReservation(
        chrgType: Int,
        chrgBeginTime: Calendar,
        chrgFinishTime: Calendar,
        chrgEndCondition: Int
    ): Int {
        if (isEmulator()) {
            // On an emulator the write reports 1 immediately, which is the status the device's
            // callback uses for success.
            return 1
        }

        var registeredCallback: IReservationChargeCallback? = null

        return try {
            val result = withTimeout(CALLBACK_TIMEOUT) {
                // Resumes with the status from onSetReservationChrgnCb (1 = success), which is
                // returned to the caller.
                suspendCancellableCoroutine<Int> { continuation ->
                    var isCompleted = false

                    // Завершает корутину не более одного раза и отменяет подписку на callback
                    fun completeOnce(action: () -> Unit) {
                        // The withTimeout scope serves as the lock shared by completeOnce and the
                        // cancellation handler, so the reply, an error and the timeout never
                        // finish the call twice.
                        synchronized(this@withTimeout) {
                            if (!isCompleted && continuation.isActive) {
                                isCompleted = true
                                // unregisterCallback does nothing if registeredCallback is still
                                // null and logs any failure, so the action that follows always
                                // runs.
                                unregisterCallback(registeredCallback)
                                action()
                            } else {
                                Timber.w("Попытка повторного завершения корутины игнорирована")
                            }
                        }
                    }

                    val callback = object : IReservationChargeCallback {
                        override fun onSetReservationChrgnCb(status: Int) {
                            completeOnce { continuation.resume(status) }
                        }

                        override fun onGetReservationChrgnCb(chrgType: Int, startingTime: Calendar, endingTime: Calendar, endCondition: Int) {
                            // The answer to a read, not to this write.
                        }
                    }

                    registeredCallback = callback

                    try {
                        getCharging().registerReservationChrgnCb(callback)
                    } catch (e: Exception) {
                        Timber.e(e, "Ошибка регистрации callback: ${e.message}")
                        completeOnce { continuation.resumeWithException(e) }
                        return@suspendCancellableCoroutine
                    }

                    // A timeout cancels this continuation and lands here. The handler only
                    // unregisters and sets the flag, so a late onSetReservationChrgnCb is ignored.
                    continuation.invokeOnCancellation {
                        synchronized(this@withTimeout) {
                            if (!isCompleted) {
                                isCompleted = true
                                unregisterCallback(registeredCallback)
                            }
                        }
                    }

                    try {
                        // The request is sent only after the callback is registered. Its four
                        // arguments are passed through unchanged, and the status comes back in
                        // onSetReservationChrgnCb.
                        getCharging().setLocalReservationCharge(
                            chrgType,
                            chrgBeginTime,
                            chrgFinishTime,
                            chrgEndCondition
                        )
                    } catch (e: Exception) {
                        Timber.e(e, "Ошибка при вызове setLocalReservationCharge: ${e.message}")
                        completeOnce { continuation.resumeWithException(e) }
                    }
                }
            }
            result
        } catch (timeoutException: TimeoutCancellationException) {
            // The cancellation handler may already have unregistered the callback. A second
            // unregister here is harmless, because any exception from it is logged and dropped.
            registeredCallback?.let { unregisterCallback(it) }
            Timber.e("Timeout при установке информации о резервировании зарядки")
            throw TimeoutException("Callback не ответил в течение ${CALLBACK_TIMEOUT}ms")
        } catch (e: Exception) {
            // Any error thrown inside the block, including a failure that completeOnce has already
            // handled, unregisters the callback once more and is then rethrown unchanged.
            registeredCallback?.let { unregisterCallback(it) }
            throw e
        }
    }
}
