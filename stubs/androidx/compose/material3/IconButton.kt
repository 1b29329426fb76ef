// Stand-in for androidx.compose.material3.IconButtonKt.IconButton, with the parameters its compiled
// caller passes: records a clickable node and runs its content.
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.node.LayoutNode

fun IconButton(onClick: () -> Any?, modifier: Modifier, enabled: Boolean, colors: Any?, content: Any?, composer: Composer, changed: Int) {
    val node = LayoutNode("IconButton")
    node.modifier = modifier.element("clickable", { onClick() })
    composer.startNode(node)
    if (content is Function2<*, *, *>) {
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
    composer.endNode()
}
