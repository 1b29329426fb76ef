package app.bratenix

import com.jallatec.xui.adaptapi.car.hev.ICharging
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Log

/**
 * Корутина для регистрации ReservationChargeCallback в ChargingReservationHelper.
 */
object ReservationCallbackRegistration {

    /**
     * Снимает регистрацию callback и завершает корутину не более одного раза.
     * @param scope Область корутины, используемая как объект синхронизации
     * @param continuation Корутина для завершения
     * @param isCompleted Флаг завершения корутины
     * @param callback Зарегистрированный callback
     * @param action Действие, завершающее корутину
     */
    internal fun completeOnce(
        scope: CoroutineScope,
        continuation: CancellableContinuation<Any?>,
        isCompleted: Ref.BooleanRef,
        callback: Ref.ObjectRef<Any?>,
        action: () -> Unit
    ) {
        // Every completion path for one registration locks the same scope object, so the check and
        // set of isCompleted cannot interleave.
        synchronized(scope) {
            // The flag blocks a second call. isActive excludes a continuation that has already
            // been resumed; a cancelled one still gets its callback unregistered.
            if (!isCompleted.element && (continuation.isActive || continuation.isCancelled)) {
                isCompleted.element = true
                // callback.element is filled before any path can reach this line, so the cast
                // needs it to still hold that callback.
                ChargingReservationHelper.unregisterCallback(callback.element as ICharging.IReservationChargeCallback)
                action()
            } else {
                Log.w("Попытка повторного завершения корутины игнорирована")
            }
        }
    }

    /**
     * Регистрирует ReservationChargeCallback и выполняет getLocalReservationCharge.
     * Завершается ответом callback, ошибкой или отменой.
     * Гарантирует, что корутина завершается только один раз.
     * @param scope Область корутины, в которой выполняется ожидание
     * @param callback Ссылка, в которую сохраняется созданный callback
     * @return Результат, переданный callback
     */
    suspend fun register(scope: CoroutineScope, callback: Ref.ObjectRef<Any?>): Any? =
        suspendCancellableCoroutine<Any?> { continuation ->
            val isCompleted = Ref.BooleanRef()
            // The callback shares this continuation, scope, flag and reference with the error and
            // cancellation paths below.
            val reservationCallback = ReservationChargeCallback(continuation, scope, isCompleted, callback)
            // The callback is stored before registration so completeOnce can unregister it on any
            // path.
            callback.element = reservationCallback
            try {
                ChargingReservationHelper.getCharging().registerReservationChrgnCb(reservationCallback)
            } catch (e: Exception) {
                Log.e(e, "Ошибка регистрации callback: ${e.message}")
                completeOnce(scope, continuation, isCompleted, callback) { continuation.resumeWithException(e) }
                // Returning here skips installing the cancellation handler for a callback that was
                // never registered.
                return@suspendCancellableCoroutine
            }
            // The action is empty because a cancelled continuation must not be resumed; only
            // unregistering remains.
            continuation.invokeOnCancellation {
                completeOnce(scope, continuation, isCompleted, callback) {}
            }
            try {
                // The request returns nothing; the coroutine's result comes from the callback.
                ChargingReservationHelper.getCharging().getLocalReservationCharge()
            } catch (e: Exception) {
                Log.e(e, "Ошибка при вызове getLocalReservationCharge: ${e.message}")
                completeOnce(scope, continuation, isCompleted, callback) { continuation.resumeWithException(e) }
            }
            // Завершается только по ответу или таймауту
            // isActive проверяется внутри completeOnce
        }

}
