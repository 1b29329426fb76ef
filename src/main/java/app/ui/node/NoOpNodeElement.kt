package app.ui.node

import s0.X_2

/**
 * Stateless singleton: equality is identity, so a fixed hash stays consistent.
 */
internal object NoOpNodeElement : X_2<NoOpNode>() {
    override fun d() = NoOpNode()
    override fun e(node: NoOpNode) {}
    override fun hashCode(): Int = -659549572
    override fun equals(other: Any?) = other === this
}
