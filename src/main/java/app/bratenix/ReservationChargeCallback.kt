package app.bratenix

import com.jallatec.xui.adaptapi.car.hev.ICharging
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

/**
 * The callback that [ReservationCallbackRegistration.register] registers: the car's answer to
 * getLocalReservationCharge resumes the waiting coroutine, once, with a [ReservationChargeInfo].
 */
class ReservationChargeCallback(
    private val continuation: CancellableContinuation<Any?>,
    private val scope: CoroutineScope,
    private val isCompleted: Ref.BooleanRef,
    private val callback: Ref.ObjectRef<Any?>
) : ICharging.IReservationChargeCallback {

    override fun onGetReservationChrgnCb(chrgType: Int, startingTime: Calendar, endingTime: Calendar, endCondition: Int) {
        val info = ReservationChargeInfo(chrgType, startingTime, endingTime, endCondition)
        ReservationCallbackRegistration.completeOnce(scope, continuation, isCompleted, callback) {
            continuation.resume(info)
        }
    }

    override fun onSetReservationChrgnCb(status: Int) {
        // The answer to a write, not to this read.
    }
}
