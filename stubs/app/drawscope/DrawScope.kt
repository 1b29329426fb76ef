// Stands in for Compose ui-graphics' CanvasDrawScope (its draw params and draw context with the
// transform, see app.transform.TransformOps), the Fill/Stroke draw styles and the drawRect/drawPath calls SwitchLambda case 13
// makes (the trailing Int is Kotlin's default-argument mask), drawing on android.graphics.Canvas.
package app.drawscope

import android.graphics.Paint
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.foundation.SolidBrush
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.AndroidCanvas
import app.transform.TransformOps

interface DrawStyle

class FillStyle private constructor() : DrawStyle {
    companion object {
        @JvmField val instance = FillStyle()
    }
}

/** Stroke(width, miter, cap, ...); mask bit 2 = miter default (4), bit 4 = cap default (Butt = 0). */
class StrokeStyle(width: Float, miter: Float, cap: Int, mask: Int) : DrawStyle {
    @JvmField val width = width
    @JvmField val miter = if (mask and 2 != 0) 4f else miter
    @JvmField val cap = if (mask and 4 != 0) 0 else cap
}

class DrawParams {
    @JvmField var density: Density? = null
    @JvmField var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    @JvmField var canvas: AndroidCanvas? = null
    @JvmField var size: Long = 0L
}

class CanvasScope {
    @JvmField val drawParams = DrawParams()
    @JvmField val drawContext = DrawContext(this)

    fun size(): Long = drawParams.size

    fun center(): Long {
        val x = Float.fromBits((size() shr 32).toInt()) / 2f
        val y = Float.fromBits((size() and 0xffffffffL).toInt()) / 2f
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}

class DrawContext(private val scope: CanvasScope) {
    @JvmField val transform = TransformOps(scope)

    fun size(): Long = scope.drawParams.size
    fun canvas(): AndroidCanvas = scope.drawParams.canvas!!
    fun updateSize(size: Long) { scope.drawParams.size = size }
}

object DrawOps {
    fun paint(color: Long, style: DrawStyle?): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color.toInt()
        if (style is StrokeStyle) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = style.width
            paint.strokeMiter = style.miter
        }
        return paint
    }

    /** drawRect(color, topLeft = origin, size); mask as Kotlin passes it for the defaulted arguments. */
    fun drawRect(scope: CanvasScope, color: Long, size: Long, mask: Int) {
        val width = Float.fromBits((size shr 32).toInt())
        val height = Float.fromBits((size and 0xffffffffL).toInt())
        scope.drawParams.canvas!!.internalCanvas.drawRect(0f, 0f, width, height, paint(color, null))
    }

    /** drawPath(path, brush, alpha, style); alpha 0 with its mask bit set means the default 1. */
    fun drawPath(scope: CanvasScope, path: AndroidPath, brush: SolidBrush?, alpha: Float, style: DrawStyle?, mask: Int) {
        val color = brush?.color ?: Colors0.transparent
        val paint = paint(color, style)
        if (mask and 4 == 0) paint.alpha = (alpha * 255f).toInt()
        scope.drawParams.canvas!!.internalCanvas.drawPath(path.internalPath, paint)
    }

    private object Colors0 {
        const val transparent = 0L
    }
}
