// Stand-in for Compose UI modifier nodes (Modifier.Node) that app/ui/node's elements create:
// EmptyNode, NoOpNode, PlaceholderNode (stateless), TaskExecutor (a node with an enabled state and
// a callback that its element reports the state to while attached), and ToggleCallback, its callback.
package app.ui.node

/** Modifier.Node: attached while its element is in a composed tree. */
abstract class ModifierNode {
    var isAttached = false
}

class EmptyNode : ModifierNode()
class NoOpNode : ModifierNode()
class PlaceholderNode : ModifierNode()

fun interface ToggleCallback {
    fun onToggle(enabled: Boolean)
}

class TaskExecutor(var onToggle: ToggleCallback) : ModifierNode() {
    var isEnabled: Boolean = true
}
