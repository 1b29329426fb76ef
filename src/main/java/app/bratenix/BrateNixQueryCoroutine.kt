package app.bratenix

import app.car.CarSensorRepository
import com.jallatec.xui.adaptapi.car.hev.BrateNixInfo
import com.jallatec.xui.adaptapi.car.hev.IBrateNix
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref

/**
 * Suspends until the first onBrateNixGetCallback after getBrateNix() and returns the info it
 * brings. There is no timeout, so the caller decides how long to wait.
 */
internal suspend fun CoroutineScope.queryBrateNix(): BrateNixInfo = suspendCancellableCoroutine { continuation ->
    var isCompleted = false
    var callback: IBrateNix.Callback? = null

    // Завершает корутину не более одного раза и отменяет подписку на callback
    fun completeOnce(action: () -> Unit) {
        // The lock is the receiver scope, shared with the cancellation handler, so completion and
        // cancellation cleanup run one at a time and unregister at most once.
        synchronized(this@queryBrateNix) {
            if (!isCompleted && continuation.isActive) {
                isCompleted = true
                val registered = callback
                if (registered != null) {
                    try {
                        CarSensorRepository.getBrateNix().unRegisterCallback(registered)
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

    // Assigned before registration so completeOnce can unregister it on every path.
    callback = object : IBrateNix.Callback {
        override fun onBrateNixGetCallback(info: BrateNixInfo) {
            completeOnce { continuation.resume(info) }
        }

        override fun onBrateNixSetCallback(result: IBrateNix.ResponseResult) {
            // The answer to a write, not to this read.
        }
    }
    try {
        CarSensorRepository.getBrateNix().registerCallback(callback)
    } catch (e: Exception) {
        Timber.e(e, "Ошибка регистрации callback: ${e.message}")
        completeOnce { continuation.resumeWithException(e) }
        return@suspendCancellableCoroutine
    }
    continuation.invokeOnCancellation {
        synchronized(this@queryBrateNix) {
            if (!isCompleted) {
                isCompleted = true
                val registered = callback
                if (registered != null) {
                    try {
                        CarSensorRepository.getBrateNix().unRegisterCallback(registered)
                    } catch (e: Exception) {
                        Timber.e(e, "Ошибка при автоматической отмене callback: ${e.message}")
                    }
                }
            }
        }
    }
    try {
        // Requested last, after the callback and cancellation handler are in place, so no answer
        // is lost.
        CarSensorRepository.getBrateNix().getBrateNix()
    } catch (e: Exception) {
        Timber.e(e, "Ошибка при вызове getBrateNix: ${e.message}")
        completeOnce { continuation.resumeWithException(e) }
    }
}

object BrateNixQueryCoroutine {
    /**
     * The completion step of the Java get callbacks (BrateNixGetCallback, GetBrateNixFallbackHandler):
     * see [completeOnce]; the callback held in [callback] is unregistered from IBrateNix.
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
            CarSensorRepository.getBrateNix().unRegisterCallback(it as IBrateNix.Callback)
        }
}
