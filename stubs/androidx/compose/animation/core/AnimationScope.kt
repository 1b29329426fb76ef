// Stands in for androidx.compose.animation.core's AnimationScope (the value's state and the velocity
// vector a frame callback receives, SwitchLambda case 11) and TwoWayConverter's convertFromVector.
package androidx.compose.animation.core

import androidx.compose.runtime.MutableState

class AnimationScope(@JvmField val state: MutableState<Any?>, @JvmField val velocityVector: FloatArray)

class TwoWayConverter {
    /** One-dimensional vectors give a Float; wider ones the list of their components. */
    fun convertFromVector(vector: FloatArray): Any = if (vector.size == 1) vector[0] else vector.toList()
}
