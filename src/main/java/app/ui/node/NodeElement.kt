/*
 * Update points an existing TaskExecutor at the current callback and, when the node is attached,
 * reports its enabled state at once.
 */
package app.ui.node

import androidx.compose.ui.node.ModifierNodeElement

// Element that creates TaskExecutor nodes and passes the callback to them
internal class NodeElement(val callback: ToggleCallback) : ModifierNodeElement<TaskExecutor>() {
    override fun create(): TaskExecutor = TaskExecutor(callback)

    override fun update(node: TaskExecutor) {
        node.onToggle = callback
        // Detached nodes take the new callback without an immediate call.
        if (node.isAttached) {
            callback.onToggle(node.isEnabled)
        }
    }

    /**
     * Two elements are equal only when they share the same callback instance.
     */
    override fun equals(other: Any?) = this === other || (other is NodeElement && this.callback === other.callback)
    override fun hashCode() = callback.hashCode()
}
