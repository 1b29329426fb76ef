// Stand-in for R8-merged material3 statics C.X_2: e = IconButton (records a clickable node and runs
// its content), d = HorizontalDivider.
package C

import androidx.compose.ui.element
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Dp

object X_2 {
    @JvmStatic fun e(onClick: () -> Any?, modifier: T.m_2, enabled: Boolean, colors: Any?, content: Any?, composer: F.s_2, changed: Int) {
        val node = LayoutNode("IconButton")
        node.modifier = modifier.element("clickable", { onClick() })
        composer.startNode(node)
        when (content) {
            is androidx.compose.runtime.internal.ComposableLambdaImpl -> content.invoke(composer, 0)
            is Function2<*, *, *> -> @Suppress("UNCHECKED_CAST") (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        }
        composer.endNode()
    }

    @JvmStatic fun d(modifier: T.m_2?, thickness: Float, color: Long, composer: F.s_2, changed: Int) {
        val node = LayoutNode("HorizontalDivider")
        if (thickness != 0f) node.attributes["thickness"] = Dp(thickness)
        composer.emit(node)
    }
}
