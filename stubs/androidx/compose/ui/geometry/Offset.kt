// Stand-in for androidx.compose.ui.geometry.Offset (boxed): x in the high 32 bits of packedValue, y in
// the low 32 bits, as float bits.
package androidx.compose.ui.geometry

class Offset(@JvmField val packedValue: Long) {
    val x: Float get() = Float.fromBits((packedValue shr 32).toInt())
    val y: Float get() = Float.fromBits(packedValue.toInt())
    override fun toString() = "Offset($x, $y)"

    companion object {
        @JvmStatic fun pack(x: Float, y: Float): Long =
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
