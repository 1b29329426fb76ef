package app.bratenix

import com.jallatec.xui.adaptapi.car.hev.BrateNixInfo
import com.jallatec.xui.adaptapi.car.hev.IBrateNix
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import x7.d_2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Suspends until the first onBrateNixInfo after getBrateNix(); the info is dropped and only
 * its arrival is reported. There is no timeout, so the caller decides how long to wait.
 */
internal suspend fun CoroutineScope.queryBrateNix(): Unit = suspendCancellableCoroutine { continuation ->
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
                        BrateNixHelper.getBrateNixManager().unRegisterCallback(registered)
                    } catch (e: Exception) {
                        d_2.a.c(e, "Ошибка при автоматической отмене callback: ${e.message}")
                    }
                }
                action()
            } else {
                d_2.a.k("Попытка повторного завершения корутины игнорирована")
            }
        }
    }

    // Assigned before registration so completeOnce can unregister it on every path.
    callback = object : IBrateNix.Callback {
        override fun onBrateNixInfo(info: BrateNixInfo) {
            completeOnce { continuation.resume(Unit) }
        }
    }
    try {
        BrateNixHelper.getBrateNixManager().registerCallback(callback)
    } catch (e: Exception) {
        d_2.a.c(e, "Ошибка регистрации callback: ${e.message}")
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
                        BrateNixHelper.getBrateNixManager().unRegisterCallback(registered)
                    } catch (e: Exception) {
                        d_2.a.c(e, "Ошибка при автоматической отмене callback: ${e.message}")
                    }
                }
            }
        }
    }
    try {
        // Requested last, after the callback and cancellation handler are in place, so no answer
        // is lost.
        BrateNixHelper.getBrateNixManager().getBrateNix()
    } catch (e: Exception) {
        d_2.a.c(e, "Ошибка при вызове getBrateNix: ${e.message}")
        completeOnce { continuation.resumeWithException(e) }
    }
}
