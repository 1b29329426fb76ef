// Stand-in for androidx.compose.foundation.shape (CircleShape, RoundedCornerShape): named shapes.
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class RoundedCornerShape(val size: Dp) : Shape {
    override fun toString() = "RoundedCornerShape($size)"
}

/**
 * Compose defines this as RoundedCornerShape(50%).
 */
val CircleShape: Shape = object : Shape {
    override fun toString() = "CircleShape"
}
