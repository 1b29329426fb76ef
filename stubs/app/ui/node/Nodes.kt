// Stand-in for Compose UI modifier nodes (Modifier.Node) that app/ui/node's elements create:
// EmptyNode, NoOpNode, PlaceholderNode (stateless), TaskExecutor (a node with an enabled state that
// reports it to its callback once attached), and ToggleCallback, its callback.
package app.ui.node

/** Modifier.Node: attached while its element is in a composed tree. */
abstract class ModifierNode {
    var isAttached = false
        private set

    fun attach() {
        isAttached = true
        onAttach()
    }

    fun detach() {
        onDetach()
        isAttached = false
    }

    open fun onAttach() {}
    open fun onDetach() {}
}

class EmptyNode : ModifierNode()
class NoOpNode : ModifierNode()
class PlaceholderNode : ModifierNode()

fun interface ToggleCallback {
    fun onToggle(enabled: Boolean)
}

class TaskExecutor(var onToggle: ToggleCallback) : ModifierNode() {
    var isEnabled: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                if (isAttached) onToggle.onToggle(value)
            }
        }

    override fun onAttach() = onToggle.onToggle(isEnabled)
}
