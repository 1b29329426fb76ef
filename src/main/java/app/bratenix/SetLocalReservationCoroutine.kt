package app.bratenix

import com.jallatec.xui.adaptapi.car.hev.ICharging
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

object SetLocalReservationCoroutine {
    /**
     * The completion step of the Java reservation callbacks (ReservationFallbackHandler): see
     * [completeOnce]; the callback held in [callback] is unregistered from ICharging.
     */
    @JvmStatic
    fun resumeOnce(
        lock: CoroutineScope,
        isCompleted: Ref.BooleanRef,
        continuation: CancellableContinuation<Any?>,
        callback: Ref.ObjectRef<Any?>,
        action: () -> Unit
    ) =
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
    lock: CoroutineScope,
    isCompleted: Ref.BooleanRef,
    continuation: CancellableContinuation<Any?>,
    callback: Ref.ObjectRef<Any?>,
    action: () -> Unit,
    unregister: (Any) -> Unit
) {
    synchronized(lock) {
        if (!isCompleted.element && (continuation.isActive || continuation.isCancelled)) {
            isCompleted.element = true
            val registered = callback.element
            if (registered != null) {
                try {
                    unregister(registered)
                } catch (e: Exception) {
                    Timber.e(e, "Ошибка при автоматической отмене callback: ${e.message}")
                }
            }
            action()
        } else {
            Timber.w("Попытка повторного завершения корутины игнорирована")
        }
    }
}
