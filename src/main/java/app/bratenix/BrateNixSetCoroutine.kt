/*
 * Sends a BrateNix write through the IBrateNix from CarSensorRepository and suspends the caller
 * until the set callback answers with a ResponseResult. The steps run in a fixed order: register
 * the callback, install the cancellation handler, then call brateNixSet, so the listener exists
 * before any reply can come. The isCompleted flag and the callback reference are shared, and every
 * change to them happens under the scope's lock. As a result, whichever comes first (the reply, a
 * failure or a cancellation) unregisters the callback, and the later ones do nothing.
 */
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
 * Sends brateNixInfo and suspends until the first onBrateNixSetCallback, returning the
 * ResponseResult it brings. There is no timeout, so the caller decides how long to wait.
 */
internal suspend fun CoroutineScope.setBrateNix(brateNixInfo: BrateNixInfo) : IBrateNix.ResponseResult = suspendCancellableCoroutine { continuation ->
    var isCompleted = false
    var callback: IBrateNix.Callback? = null

    // Завершает корутину не более одного раза и отменяет подписку на callback
    fun completeOnce(action: () -> Unit) {
        synchronized(this@setBrateNix) {
            // Both checks are needed. A reply that arrives after cancellation finds isCompleted
            // already set, or the continuation inactive, so it neither unregisters again nor
            // resumes a finished continuation.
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
                // The action runs only after the callback is unregistered and while the lock is
                // still held, so at most one resume or resumeWithException ever reaches the
                // continuation.
                action()
            } else {
                Timber.w("Попытка повторного завершения корутины игнорирована")
            }
        }
    }

    callback = object : IBrateNix.Callback {
        override fun onBrateNixGetCallback(info: BrateNixInfo) {
            // The answer to a read, not to this write.
        }

        override fun onBrateNixSetCallback(result: IBrateNix.ResponseResult) {
            completeOnce { continuation.resume(result) }
        }
    }
    try {
        CarSensorRepository.getBrateNix().registerCallback(callback)
    } catch (e: Exception) {
        Timber.e(e, "Ошибка регистрации callback: ${e.message}")
        completeOnce { continuation.resumeWithException(e) }
        // Returning here skips both the cancellation handler and brateNixSet. If registration
        // fails, no write is sent, and the continuation has already failed with the same
        // exception.
        return@suspendCancellableCoroutine
    }
    // Cancellation, for example from a timeout the caller wraps around this call, takes the same
    // lock and only unregisters. The coroutine machinery finishes the cancelled continuation
    // itself, so no resume is made here.
    continuation.invokeOnCancellation {
        synchronized(this@setBrateNix) {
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
        // The write is issued last, while the callback is already listening. If it throws, the
        // call fails with that exception and the callback is unregistered.
        CarSensorRepository.getBrateNix().brateNixSet(brateNixInfo)
    } catch (e: Exception) {
        Timber.e(e, "Ошибка при вызове brateNixSet: ${e.message}")
        completeOnce { continuation.resumeWithException(e) }
    }
}

object BrateNixSetCoroutine {
    /**
     * The completion step of the Java set callbacks (BrateNixSetCallback, SetBrateNixFallbackHandler),
     * the same as the get callbacks' [BrateNixQueryCoroutine.resumeOnce].
     */
    @JvmStatic
    fun resumeOnce(
        lock: CoroutineScope,
        isCompleted: Ref.BooleanRef,
        continuation: CancellableContinuation<Any?>,
        callback: Ref.ObjectRef<Any?>,
        action: () -> Unit
    ) =
        BrateNixQueryCoroutine.resumeOnce(lock, isCompleted, continuation, callback, action)
}
