// Stands in for Compose foundation's border pieces that SwitchLambda case 13 uses beside
// BorderModifierNode and BorderCache: the solid brush, the shape's createOutline, CornerRadius.shrink,
// and the draw lambdas it hands to onDrawWithContent (mask bitmap, rectangle border, rounded border).
package app.foundation

import android.graphics.Paint
import android.graphics.RectF
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.drawscope.DrawOps
import app.graphics.TintFilter
import kotlin.jvm.internal.Ref
import kotlin.math.max

class SolidBrush(@JvmField val color: Long)

fun interface BorderShape {
    fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): Outline
}

object CornerMath {
    /** A corner radius made smaller by value, never below 0. */
    fun shrink(value: Float, radius: Float): Float = max(0f, radius - value)
}

private fun unpackX(packed: Long) = Float.fromBits((packed shr 32).toInt())
private fun unpackY(packed: Long) = Float.fromBits((packed and 0xffffffffL).toInt())

/** Draws the mask bitmap held in maskRef at the outline's bounds, tinted by the filter. */
class MaskDrawLambda(
    @JvmField val bounds: RectF,
    @JvmField val maskRef: Ref.ObjectRef<Any?>,
    @JvmField val maskSize: Long,
    @JvmField val filter: TintFilter?,
) : (CanvasDrawScope) -> Unit {
    override fun invoke(scope: CanvasDrawScope) {
        val image = maskRef.element as ImageBitmap
        val paint = Paint()
        paint.colorFilter = filter?.toColorFilter()
        scope.drawParams.canvas!!.internalCanvas.drawBitmap(image.bitmap, bounds.left, bounds.top, paint)
    }
}

/** Draws a rectangle of size at offset (both packed) with the brush and style. */
class RectBorderLambda(
    @JvmField val brush: SolidBrush?,
    @JvmField val offset: Long,
    @JvmField val size: Long,
    @JvmField val style: DrawStyle,
) : (CanvasDrawScope) -> Unit {
    override fun invoke(scope: CanvasDrawScope) {
        val left = unpackX(offset)
        val top = unpackY(offset)
        scope.drawParams.canvas!!.internalCanvas.drawRect(
            left, top, left + unpackX(size), top + unpackY(size), DrawOps.paint(brush?.color ?: 0L, style)
        )
    }
}

/**
 * Draws a rounded border: filled over the whole area when fillArea, else stroked along the inset
 * rectangle with the radius reduced by half the stroke.
 */
class RoundedBorderLambda(
    @JvmField val fillArea: Boolean,
    @JvmField val brush: SolidBrush?,
    @JvmField val cornerRadius: Float,
    @JvmField val halfStroke: Float,
    @Suppress("UNUSED_PARAMETER") strokeWidth: Float,
    @JvmField val topLeft: Long,
    @JvmField val borderSize: Long,
    @JvmField val stroke: Stroke,
) : (CanvasDrawScope) -> Unit {
    override fun invoke(scope: CanvasDrawScope) {
        val canvas = scope.drawParams.canvas!!.internalCanvas
        val color = brush?.color ?: 0L
        if (fillArea) {
            val size = scope.size
            canvas.drawRoundRect(RectF(0f, 0f, unpackX(size), unpackY(size)), cornerRadius, cornerRadius, DrawOps.paint(color, null))
        } else {
            val left = unpackX(topLeft)
            val top = unpackY(topLeft)
            val radius = CornerMath.shrink(halfStroke, cornerRadius)
            canvas.drawRoundRect(
                RectF(left, top, left + unpackX(borderSize), top + unpackY(borderSize)), radius, radius, DrawOps.paint(color, stroke)
            )
        }
    }
}
