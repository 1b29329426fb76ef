// Stand-in for androidx.compose.ui.geometry.RoundRect (bounds plus one radius per corner) and its
// isSimple: every corner has the same radius.
package androidx.compose.ui.geometry

class RoundRect(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
    @JvmField val topLeftCornerRadius: Float,
    @JvmField val topRightCornerRadius: Float,
    @JvmField val bottomRightCornerRadius: Float,
    @JvmField val bottomLeftCornerRadius: Float,
) {
    val width get() = right - left
    val height get() = bottom - top
}

val RoundRect.isSimple: Boolean
    get() = topLeftCornerRadius == topRightCornerRadius &&
        topLeftCornerRadius == bottomRightCornerRadius &&
        topLeftCornerRadius == bottomLeftCornerRadius
