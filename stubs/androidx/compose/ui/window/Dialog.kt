// Stand-in for androidx.compose.ui.window.Dialog: a Dialog node holding its content in the same tree;
// dismiss() of the node's "onDismissRequest" attribute closes it as a back press would.
package androidx.compose.ui.window

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.LayoutNode

@Composable
fun Dialog(onDismissRequest: () -> Unit, content: @Composable () -> Unit) {
    val node = LayoutNode("Dialog")
    node.attributes["onDismissRequest"] = onDismissRequest
    currentComposer.startNode(node)
    content()
    currentComposer.endNode()
}
