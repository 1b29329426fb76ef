// Stand-in for the ComposeUiNode constructor function type (R8 name s0.y_2): makes a new node.
package s0

import androidx.compose.ui.node.LayoutNode

fun interface y_2 {
    fun c(): LayoutNode
}
