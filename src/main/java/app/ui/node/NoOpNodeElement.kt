/*
 * Shared element where create builds a new NoOpNode and update changes nothing.
 */
package app.ui.node

import androidx.compose.ui.node.ModifierNodeElement

internal object NoOpNodeElement : ModifierNodeElement<NoOpNode>() {
    override fun create() = NoOpNode()
    override fun update(node: NoOpNode) {}
    override fun hashCode(): Int = -659549572
    /**
     * Identity equality, which agrees with the fixed hash.
     */
    override fun equals(other: Any?) = other === this
}
