// Stands in for androidx.compose.ui.graphics.drawscope's CanvasDrawScope (its draw params and draw
// context with the transform, see DrawTransform) and the Fill/Stroke draw styles that SwitchLambda
// case 13 uses, drawing on android.graphics.Canvas.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface DrawStyle

object Fill : DrawStyle

/** Stroke(width, miter, cap, ...); mask bit 2 = miter default (4), bit 4 = cap default (Butt = 0). */
class Stroke(width: Float, miter: Float, cap: Int, mask: Int) : DrawStyle {
    @JvmField val width = width
    @JvmField val miter = if (mask and 2 != 0) 4f else miter
    @JvmField val cap = if (mask and 4 != 0) 0 else cap
}

class CanvasDrawScope {
    class DrawParams {
        @JvmField var density: Density? = null
        @JvmField var layoutDirection: LayoutDirection = LayoutDirection.Ltr
        @JvmField var canvas: AndroidCanvas? = null
        @JvmField var size: Long = 0L
    }

    @JvmField val drawParams = DrawParams()
    @JvmField val drawContext = DrawContext(this)

    val size: Long get() = drawParams.size

    val center: Long
        get() {
            val x = Float.fromBits((size shr 32).toInt()) / 2f
            val y = Float.fromBits((size and 0xffffffffL).toInt()) / 2f
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }
}

class DrawContext(private val scope: CanvasDrawScope) {
    @JvmField val transform = DrawTransform(scope)

    var size: Long
        get() = scope.drawParams.size
        set(size) { scope.drawParams.size = size }
    val canvas: AndroidCanvas get() = scope.drawParams.canvas!!
}
