// Stand-in for Compose UI modifier nodes (Modifier.Node) that app/ui/node's elements create:
// EmptyNode, NoOpNode, PlaceholderNode (stateless), TaskExecutor (a node with an enabled state and
// a callback that its element reports the state to while attached), and ToggleCallback, its callback.
package app.ui.node

import androidx.compose.ui.Modifier

class EmptyNode : Modifier.Node()
class NoOpNode : Modifier.Node()
class PlaceholderNode : Modifier.Node()

fun interface ToggleCallback {
    fun onToggle(enabled: Boolean)
}

class TaskExecutor(var onToggle: ToggleCallback) : Modifier.Node() {
    var isEnabled: Boolean = true
}
