// Stand-in for androidx.compose.ui.graphics (Color, Brush, Shape, graphicsLayer): values that the
// recorded tree keeps and prints; nothing is drawn.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.element

/** An sRGB colour; the ARGB int sits in the high 32 bits, as in Compose's packing (0 = unspecified). */
@JvmInline
value class Color(val value: ULong) {
    val argb: Int get() = (value shr 32).toInt()
    val alpha: Float get() = ((argb ushr 24) and 0xff) / 255f

    fun copy(alpha: Float = this.alpha): Color {
        val a = (alpha.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
        return Color((a shl 24) or (argb and 0xffffff))
    }

    override fun toString() = if (value == 0UL) "Unspecified" else "#%08X".format(argb)

    companion object {
        val White = Color(0xFFFFFFFF)
        val Black = Color(0xFF000000)
        val Unspecified = Color(0UL)
    }
}

fun Color(argb: Int): Color = Color((argb.toLong() and 0xffffffffL).toULong() shl 32)

fun Color(argb: Long): Color = Color(argb.toInt())

interface Shape

class Brush private constructor(val kind: String, val colors: List<Color>, val radius: Float) {
    override fun toString() = "$kind(${colors.joinToString(" ")}${if (radius.isNaN()) "" else ", r=$radius"})"

    companion object {
        fun horizontalGradient(colors: List<Color>, startX: Float = 0f, endX: Float = Float.POSITIVE_INFINITY): Brush =
            Brush("horizontalGradient", colors, Float.NaN)

        fun radialGradient(colors: List<Color>, radius: Float = Float.POSITIVE_INFINITY): Brush =
            Brush("radialGradient", colors, radius)
    }
}

interface GraphicsLayerScope {
    var scaleX: Float
    var scaleY: Float
}

private class LayerValues : GraphicsLayerScope {
    override var scaleX = 1f
    override var scaleY = 1f
    override fun toString() = "scale=${scaleX}x$scaleY"
}

fun Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): Modifier =
    element("graphicsLayer", LayerValues().apply(block))
