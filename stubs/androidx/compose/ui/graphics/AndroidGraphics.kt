// Stands in for androidx.compose.ui.graphics' AndroidPath, Outline kinds, ImageBitmap with its config
// and factory, and AndroidCanvas, as SwitchLambda case 13 (the border draw cache) uses them, over
// android.graphics.
package androidx.compose.ui.graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import androidx.compose.ui.geometry.RoundRect

/** A path over android.graphics.Path; op's operation: 0 difference, 1 intersect, 2 union, 3 xor, 4 reverse difference. */
class AndroidPath {
    @JvmField val internalPath = Path()
    @JvmField var rectF: RectF? = null

    fun reset() = internalPath.reset()

    fun op(first: AndroidPath, second: AndroidPath, operation: Int): Boolean {
        val androidOp = when (operation) {
            0 -> Path.Op.DIFFERENCE
            1 -> Path.Op.INTERSECT
            3 -> Path.Op.XOR
            4 -> Path.Op.REVERSE_DIFFERENCE
            else -> Path.Op.UNION
        }
        return internalPath.op(first.internalPath, second.internalPath, androidOp)
    }

    fun getBounds(): RectF {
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

sealed class Outline {
    class Generic(@JvmField val path: AndroidPath) : Outline()
    class Rounded(@JvmField val roundRect: RoundRect) : Outline()
    class Rectangle(@JvmField val rect: RectF) : Outline()
}

/** ImageBitmapConfig: 0 = Argb8888, 1 = Alpha8. */
class ImageBitmapConfig(@JvmField val value: Int)

class ImageBitmap(@JvmField val bitmap: Bitmap) {
    fun config(): Int = if (bitmap.config == Bitmap.Config.ALPHA_8) 1 else 0
}

fun ImageBitmap(width: Int, height: Int, config: Int): ImageBitmap = ImageBitmap(
    Bitmap.createBitmap(width, height, if (config == 1) Bitmap.Config.ALPHA_8 else Bitmap.Config.ARGB_8888)
)

class AndroidCanvas {
    lateinit var internalCanvas: Canvas

    fun save() {
        internalCanvas.save()
    }

    fun restore() = internalCanvas.restore()
}
