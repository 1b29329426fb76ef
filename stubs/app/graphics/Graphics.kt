// Stands in for Compose ui-graphics pieces (AndroidPath, Outline kinds, Color helpers, blend-mode
// colour filter, ImageBitmap and its config, AndroidCanvas, Path helpers)
// that SwitchLambda case 13 (the border draw cache) uses, over android.graphics.
package app.graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import androidx.compose.ui.geometry.RoundRect
import kotlin.math.roundToInt

/** A path over android.graphics.Path; combine's op: 0 difference, 1 intersect, 2 union, 3 xor, 4 reverse difference. */
class AndroidPath {
    @JvmField val internalPath = Path()
    @JvmField var rectF: RectF? = null

    fun reset() = internalPath.reset()

    fun combine(first: AndroidPath, second: AndroidPath, op: Int): Boolean {
        val androidOp = when (op) {
            0 -> Path.Op.DIFFERENCE
            1 -> Path.Op.INTERSECT
            3 -> Path.Op.XOR
            4 -> Path.Op.REVERSE_DIFFERENCE
            else -> Path.Op.UNION
        }
        return internalPath.op(first.internalPath, second.internalPath, androidOp)
    }

    fun bounds(): RectF {
        val rect = RectF()
        internalPath.computeBounds(rect, true)
        return rect
    }

    fun addRoundRect(rect: RoundRect) {
        val radii = floatArrayOf(
            rect.topLeftCornerRadius, rect.topLeftCornerRadius, rect.topRightCornerRadius, rect.topRightCornerRadius,
            rect.bottomRightCornerRadius, rect.bottomRightCornerRadius, rect.bottomLeftCornerRadius, rect.bottomLeftCornerRadius,
        )
        internalPath.addRoundRect(RectF(rect.left, rect.top, rect.right, rect.bottom), radii, Path.Direction.CCW)
    }
}

object Paths {
    fun create() = AndroidPath()

    fun reportError(message: String): Nothing = throw IllegalArgumentException(message)
}

sealed class Outline
class GenericOutline(@JvmField val path: AndroidPath) : Outline()
class RoundedOutline(@JvmField val roundRect: RoundRect) : Outline()
class RectangleOutline(@JvmField val rect: RectF) : Outline()

/** Colours are ARGB values held in a Long. */
object Colors {
    const val black: Long = 0xFF000000L

    fun withAlpha(alpha: Float, color: Long): Long =
        ((alpha.coerceIn(0f, 1f) * 255f).roundToInt().toLong() shl 24) or (color and 0xFFFFFFL)
}

/** A colour filter from a blend mode (5 = SrcIn, else SrcOver) and a colour. */
class TintFilter(@JvmField val blendMode: Int, @JvmField val color: Long) {
    fun toColorFilter() = PorterDuffColorFilter(
        color.toInt(), if (blendMode == 5) PorterDuff.Mode.SRC_IN else PorterDuff.Mode.SRC_OVER
    )
}

/** ImageBitmapConfig: 0 = Argb8888, 1 = Alpha8. */
class BitmapConfig(@JvmField val value: Int)

class ImageBitmap(@JvmField val bitmap: Bitmap) {
    fun config(): Int = if (bitmap.config == Bitmap.Config.ALPHA_8) 1 else 0
}

object ShapeOutline {
    fun createBitmap(width: Int, height: Int, config: Int): ImageBitmap = ImageBitmap(
        Bitmap.createBitmap(width, height, if (config == 1) Bitmap.Config.ALPHA_8 else Bitmap.Config.ARGB_8888)
    )
}

class CanvasWrapper {
    lateinit var internalCanvas: Canvas

    fun save() {
        internalCanvas.save()
    }

    fun restore() = internalCanvas.restore()
}
