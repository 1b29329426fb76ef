// Stands in for the drawRect/drawPath calls SwitchLambda case 13 makes on a CanvasDrawScope (the
// trailing Int is Kotlin's default-argument mask), drawing on android.graphics.Canvas.
package app.drawscope

import android.graphics.Paint
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import app.foundation.SolidBrush

object DrawOps {
    fun paint(color: Long, style: DrawStyle?): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color.toInt()
        if (style is Stroke) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = style.width
            paint.strokeMiter = style.miter
        }
        return paint
    }

    /** drawRect(color, topLeft = origin, size); mask as Kotlin passes it for the defaulted arguments. */
    fun drawRect(scope: CanvasDrawScope, color: Long, size: Long, mask: Int) {
        val width = Float.fromBits((size shr 32).toInt())
        val height = Float.fromBits((size and 0xffffffffL).toInt())
        scope.drawParams.canvas!!.internalCanvas.drawRect(0f, 0f, width, height, paint(color, null))
    }

    /** drawPath(path, brush, alpha, style); alpha 0 with its mask bit set means the default 1. */
    fun drawPath(scope: CanvasDrawScope, path: AndroidPath, brush: SolidBrush?, alpha: Float, style: DrawStyle?, mask: Int) {
        val color = brush?.color ?: Colors0.transparent
        val paint = paint(color, style)
        if (mask and 4 == 0) paint.alpha = (alpha * 255f).toInt()
        scope.drawParams.canvas!!.internalCanvas.drawPath(path.internalPath, paint)
    }

    private object Colors0 {
        const val transparent = 0L
    }
}
