package app.ui.node

import s0.X_2

/**
 * Stateless singleton: equality is identity, so a fixed hash stays consistent.
 */
internal object PlaceholderNodeElement : X_2<PlaceholderNode>() {
    override fun d() = PlaceholderNode()
    override fun e(node: PlaceholderNode) {}
    override fun hashCode(): Int = 1019320052
    override fun equals(other: Any?) = other === this
}
