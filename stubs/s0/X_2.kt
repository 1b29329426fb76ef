// Stand-in for androidx.compose.ui.node.ModifierNodeElement under its R8 name s0.X_2: a modifier
// element that creates its node (d = create) and updates a kept one (e = update).
package s0

import androidx.compose.ui.Modifier

abstract class X_2<N : Any> : Modifier.Element, T.m_2 {
    abstract fun d(): N
    abstract fun e(node: N)
    abstract override fun equals(other: Any?): Boolean
    abstract override fun hashCode(): Int
}
