// Stands in for Compose ui-geometry pieces SwitchLambda uses: RoundRect (bounds plus one radius per
// corner) and Size.minDimension over a size packed as two float bit patterns
// (width in the upper 32 bits, height in the lower).
package app.geometry

import kotlin.math.abs
import kotlin.math.min

class RoundedRect(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
    @JvmField val topLeftRadius: Float,
    @JvmField val topRightRadius: Float,
    @JvmField val bottomRightRadius: Float,
    @JvmField val bottomLeftRadius: Float,
) {
    fun width() = right - left
    fun height() = bottom - top
}

object SizeMath {
    fun minDimension(size: Long): Float =
        min(abs(Float.fromBits((size shr 32).toInt())), abs(Float.fromBits((size and 0xffffffffL).toInt())))
}
