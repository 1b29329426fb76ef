/*
 * Shared modifier element where each create builds a new EmptyNode and update leaves existing
 * nodes unchanged.
 */
package app.ui.node

import androidx.compose.ui.node.ModifierNodeElement

// Singleton element, equal only to itself
internal object EmptyNodeElement : ModifierNodeElement<EmptyNode>() {
    override fun create(): EmptyNode = EmptyNode()

    override fun update(node: EmptyNode) {
        // No-op
    }

    /**
     * This constant agrees with the identity-only equals.
     */
    override fun hashCode(): Int = -1929324230

    override fun equals(other: Any?): Boolean = other === this
}
