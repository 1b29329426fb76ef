// Stands in for Compose ui-graphics helpers that SwitchLambda case 13 (the border draw cache) uses:
// Path() and its argument check, Color helpers and the blend-mode colour filter, over android.graphics.
package app.graphics

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.ui.graphics.AndroidPath
import kotlin.math.roundToInt

object Paths {
    fun create() = AndroidPath()

    fun reportError(message: String): Nothing = throw IllegalArgumentException(message)
}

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
