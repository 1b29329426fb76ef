// Stands in for R8-merged two-capture Compose lambdas under the name PairedSwitchLambda, as SwitchLambda
// uses them: 1 = Recomposer's inner effect-job completion handler, 9/10 = a border's drawPath(path,
// brush).
package app.lambda

import androidx.compose.runtime.Recomposer
import app.drawscope.DrawOps
import app.foundation.SolidBrush
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import java.util.concurrent.CancellationException

/**
 * Index 1 records the shutdown cause and sets ShutDown, as Compose does. Any other index draws the
 * path; mask 28 leaves alpha and style at their defaults, opaque and fill.
 */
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
            else -> DrawOps.drawPath(argument as CanvasDrawScope, first as AndroidPath, second as SolidBrush?, 0f, null, 28)
        }
    }
}
