// Stand-in for androidx.compose.ui.text.style.TextAlign (boxed) under its R8 name M0.k_2.
package M0

class k_2(@JvmField val a: Int) {
    override fun equals(other: Any?) = other is k_2 && other.a == a
    override fun hashCode() = a
    override fun toString() = androidx.compose.ui.text.style.TextAlign(a).toString()
}
