package app.charge

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [ChargeReservationManager.checkAndRestoreChargeTime] with `true`. Java starts it as a
 * coroutine block (`launch(scope, null, new PeriodicChargeCheck(owner, null), 3)`).
 */
class PeriodicChargeCheck(private val manager: ChargeReservationManager) : suspend (CoroutineScope) -> Unit {

    constructor(manager: ChargeReservationManager, completion: Continuation<*>?) : this(manager)

    suspend fun check() {
        // Passes true, the same argument ChargeCheckOnce uses.
        manager.checkAndRestoreChargeTime(true)
    }

    override suspend fun invoke(scope: CoroutineScope) = check()
}
