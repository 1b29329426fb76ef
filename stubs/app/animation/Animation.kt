// Stands in for Compose animation-core pieces SwitchLambda uses beside AnimationScope: the default
// TwoWayConverter (case 11), an R8-merged draw lambda (IndexedLambda) and the transition object case
// 12 wraps.
package app.animation

import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope

object Converters {
    @JvmField val defaultConverter = TwoWayConverter()
}

/** kind 2: the draw block that draws only the node's own content, which is not modelled here. */
class IndexedLambda(@JvmField val kind: Int) : (CanvasDrawScope) -> Unit {
    override fun invoke(scope: CanvasDrawScope) {
    }
}

class TransitionHost
