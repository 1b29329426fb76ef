// Stand-in for androidx.compose.ui.Modifier.Companion under its R8 name T.j_2 (the empty modifier, a).
package T

import androidx.compose.ui.Modifier

class j_2 private constructor() : m_2 {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R = initial
    override fun then(other: Modifier): Modifier = other
    override fun toString() = "Modifier"

    companion object {
        @JvmField val a = j_2()
    }
}
