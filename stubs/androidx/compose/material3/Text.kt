// Stand-in for androidx.compose.material3.TextKt.Text as compiled callers call it: records a Text node
// with its text and the arguments that were given (a set bit of `defaults` marks a parameter left out, by
// its index in the full Text signature: 1 modifier, 2 color, 3 fontSize, 9 textAlign, 13 maxLines).
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.TextUnit

fun Text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, letterSpacing: Long,
    textAlign: M0.k_2?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    style: C0.L_2?, composer: Composer, changed: Int, changed1: Int, defaults: Int
) {
    val node = LayoutNode("Text").withText(text)
    node.modifier = if (defaults and 2 == 0 && modifier != null) modifier else Modifier
    val effectiveColor = if (defaults and 4 == 0) color else style?.color ?: 0L
    if (effectiveColor != 0L) node.attributes["color"] = Color(effectiveColor.toULong())
    val size = if (defaults and 8 == 0) fontSize else style?.fontSize ?: 0L
    if (size != 0L) node.attributes["fontSize"] = TextUnit(size)
    style?.fontWeight?.let { node.attributes["fontWeight"] = it }
    if (defaults and 512 == 0 && textAlign != null) node.attributes["textAlign"] = textAlign
    if (defaults and 8192 == 0 && maxLines != 0) node.attributes["maxLines"] = maxLines
    composer.emit(node)
}
