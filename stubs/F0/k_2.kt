// Stand-in for androidx.compose.ui.text.font.FontWeight under its R8 name F0.k_2 (a = weight,
// y = Bold, v = Normal); the source API names it FontWeight.
package F0

class k_2(@JvmField val a: Int) {
    override fun equals(other: Any?) = other is k_2 && other.a == a
    override fun hashCode() = a
    override fun toString() = "FontWeight($a)"

    companion object {
        @JvmField val y = k_2(700)
        @JvmField val v = k_2(400)
        val Bold get() = y
        val Normal get() = v
        val SemiBold = k_2(600)
        val Medium = k_2(500)
    }
}
