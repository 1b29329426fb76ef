/*
 * Shared modifier element where every create builds a fresh PlaceholderNode and update leaves the
 * node unchanged.
 */
package app.ui.node

import androidx.compose.ui.node.ModifierNodeElement

internal object PlaceholderNodeElement : ModifierNodeElement<PlaceholderNode>() {
    override fun create() = PlaceholderNode()
    override fun update(node: PlaceholderNode) {}
    override fun hashCode(): Int = 1019320052
    override fun equals(other: Any?) = other === this
}
