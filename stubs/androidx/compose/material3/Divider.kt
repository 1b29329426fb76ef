// Stand-in for androidx.compose.material3.DividerKt.HorizontalDivider, with the parameters its compiled
// caller passes: records a divider node.
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Dp

fun HorizontalDivider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int) {
    val node = LayoutNode("HorizontalDivider")
    if (thickness != 0f) node.attributes["thickness"] = Dp(thickness)
    composer.emit(node)
}
