// Stand-in for androidx.compose.foundation's background, border and clickable modifiers: recorded
// with their arguments; clickable keeps its onClick so a run can click the node.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

fun Modifier.background(brush: Brush, shape: Shape, alpha: Float = 1f): Modifier = element("background", "$brush, $shape")

fun Modifier.border(width: Dp, color: Color, shape: Shape): Modifier = element("border", "$width, $color, $shape")

fun Modifier.clickable(enabled: Boolean = true, onClickLabel: String? = null, onClick: () -> Unit): Modifier =
    if (enabled) element("clickable", onClick) else this
