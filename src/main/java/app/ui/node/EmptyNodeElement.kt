package app.ui.node

import s0.X_2

// Singleton element, equal only to itself
internal object EmptyNodeElement : X_2<EmptyNode>() {
    override fun d(): EmptyNode = EmptyNode()

    /**
     * There is no state to carry over, so reuse changes nothing.
     */
    override fun e(node: EmptyNode) {
        // No-op
    }

    /**
     * A fixed hash agrees with identity-only equality for a single instance.
     */
    override fun hashCode(): Int = -1929324230

    override fun equals(other: Any?): Boolean = other === this
}
