// Stand-in for androidx.compose.ui.geometry.Offset (boxed) under its R8 name Z.b_2: x in the high
// 32 bits of a, y in the low 32 bits, as float bits.
package Z

class b_2(@JvmField val a: Long) {
    val x: Float get() = Float.fromBits((a shr 32).toInt())
    val y: Float get() = Float.fromBits(a.toInt())
    override fun toString() = "Offset($x, $y)"

    companion object {
        @JvmStatic fun pack(x: Float, y: Float): Long =
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
