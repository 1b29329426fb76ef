// Stands in for small Compose/library pieces SwitchLambda uses in package app.lambda:
// ValueConsumer (java.util.function.Consumer as case 0 wraps it), ObservableValue (a Compose
// State's value, case 7) and PairedSwitchLambda (R8-merged two-capture lambdas: 1 = Recomposer's
// inner effect-job completion handler, 9/10 = a border's drawPath(path, brush)).
package app.lambda

import androidx.compose.runtime.Recomposer
import app.drawscope.CanvasScope
import app.drawscope.DrawOps
import app.foundation.SolidBrush
import app.graphics.AndroidPath
import java.util.concurrent.CancellationException

fun interface ValueConsumer {
    fun accept(value: Any?)
}

interface ObservableValue {
    val value: Any?
}

class PairedSwitchLambda(
    @JvmField val index: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (index) {
            1 -> {
                val recomposer = first as Recomposer
                val cause = second as Throwable?
                val jobCause = argument as Throwable?
                synchronized(recomposer.stateLock) {
                    recomposer.closeCause = cause?.apply {
                        if (jobCause != null && jobCause !is CancellationException) addSuppressed(jobCause)
                    }
                    recomposer._state.value = Recomposer.State.ShutDown
                }
            }
            else -> DrawOps.drawPath(argument as CanvasScope, first as AndroidPath, second as SolidBrush?, 0f, null, 28)
        }
    }
}
