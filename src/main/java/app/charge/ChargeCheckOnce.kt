package app.charge

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [ChargeReservationManager.checkAndRestoreChargeTime] with `true`. Java starts it as a
 * coroutine block (`launch(scope, null, new ChargeCheckOnce(owner, null), 3)`).
 */
class ChargeCheckOnce(private val manager: ChargeReservationManager) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    constructor(manager: ChargeReservationManager, completion: Continuation<*>?) : this(manager)

    suspend fun check() {
        // Same call and argument as PeriodicChargeCheck.check.
        manager.checkAndRestoreChargeTime(true)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::check.startCoroutineUninterceptedOrReturn(completion)
}
