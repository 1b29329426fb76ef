package app.bratenix

import com.jallatec.xui.adaptapi.car.hev.ICharging
import timber.log.Timber

object SetLocalReservationCoroutine {
    /**
     * The completion step of the Java reservation callbacks (BrateNixFallbackHandler): see
     * [completeOnce]; the callback held in [callback] is unregistered from ICharging.
     */
    @JvmStatic
    fun resumeOnce(lock: M6.v_2, isCompleted: v5.u_2, continuation: M6.h_2, callback: v5.y_2, action: u5.a_2) =
        completeOnce(lock, isCompleted, continuation, callback, action) {
            ChargingReservationHelper.unregisterCallback(it as ICharging.IReservationChargeCallback)
        }
}

/**
 * Completes a coroutine at most once. Under [lock], the first call that finds [isCompleted] unset
 * and [continuation] active or cancelled sets the flag, unregisters the callback held in
 * [callback] (a failure there is logged) and runs [action], which resumes the continuation; any
 * later call is only logged.
 */
internal fun completeOnce(
    lock: M6.v_2,
    isCompleted: v5.u_2,
    continuation: M6.h_2,
    callback: v5.y_2,
    action: u5.a_2,
    unregister: (Any) -> Unit
) {
    synchronized(lock) {
        if (!isCompleted.s && (continuation.isActive || continuation.isCancelled)) {
            isCompleted.s = true
            val registered = callback.s
            if (registered != null) {
                try {
                    unregister(registered)
                } catch (e: Exception) {
                    Timber.e(e, "Ошибка при автоматической отмене callback: ${e.message}")
                }
            }
            action.c()
        } else {
            Timber.w("Попытка повторного завершения корутины игнорирована")
        }
    }
}
