// Stands in for Compose animation-core pieces SwitchLambda uses: the AnimationScope a frame
// callback receives (case 11), the default TwoWayConverter's fromVector, an R8-merged draw lambda
// (IndexedLambda) and the transition object case 12 wraps.
package app.animation

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope

class AnimationState(@JvmField var value: Any?)

class AnimationFrame(@JvmField val state: AnimationState, @JvmField val velocityVector: FloatArray)

class VectorConverter {
    /** One-dimensional vectors give a Float; wider ones the list of their components. */
    fun fromVector(vector: FloatArray): Any = if (vector.size == 1) vector[0] else vector.toList()
}

object Converters {
    @JvmField val defaultConverter = VectorConverter()
}

/** kind 2: the draw block that draws only the node's own content, which is not modelled here. */
class IndexedLambda(@JvmField val kind: Int) : (CanvasDrawScope) -> Unit {
    override fun invoke(scope: CanvasDrawScope) {
    }
}

class TransitionHost
