// Stands in for Compose ui-geometry's Size.minDimension, as SwitchLambda uses it, over a size packed
// as two float bit patterns (width in the upper 32 bits, height in the lower).
package app.geometry

import kotlin.math.abs
import kotlin.math.min

object SizeMath {
    fun minDimension(size: Long): Float =
        min(abs(Float.fromBits((size shr 32).toInt())), abs(Float.fromBits((size and 0xffffffffL).toInt())))
}
