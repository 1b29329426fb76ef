package app.charge

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [ChargeReservationManager.checkAndRestoreChargeTime] with `true`. Java starts it as a
 * coroutine block (`launch(scope, null, new ChargeCheckOnce(owner, null), 3)`).
 */
class ChargeCheckOnce(private val manager: ChargeReservationManager) : suspend (CoroutineScope) -> Unit {

    constructor(manager: ChargeReservationManager, completion: Continuation<*>?) : this(manager)

    suspend fun check() {
        // Same call and argument as PeriodicChargeCheck.check.
        manager.checkAndRestoreChargeTime(true)
    }

    override suspend fun invoke(scope: CoroutineScope) = check()
}
