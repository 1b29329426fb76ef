// Stand-in for the unidentified toggle composable that DispatchFunction's default tag renders
// (widget.ToggleWidget.render): a Switch node showing the checked state; a click flips it through onChange.
package widget

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.node.LayoutNode

class ToggleWidget(val onChange: (Boolean) -> Unit) {
    fun render(checked: Boolean?, composer: Composer, changed: Int) {
        val node = LayoutNode("Switch")
        val value = checked == true
        node.attributes["checked"] = value
        node.modifier = Modifier.element("clickable", { onChange(!value) })
        composer.emit(node)
    }
}
