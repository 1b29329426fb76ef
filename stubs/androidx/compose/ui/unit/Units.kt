// Stand-in for androidx.compose.ui.unit (Dp, TextUnit, dp, sp): plain values; nothing is measured.
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {
    operator fun div(other: Int): Dp = Dp(value / other)
    override fun compareTo(other: Dp): Int = value.compareTo(other.value)
    override fun toString() = "$value.dp"
}

val Int.dp: Dp get() = Dp(toFloat())

/** A font size: the float's bits with the sp type in the high word (0 = unspecified). */
@JvmInline
value class TextUnit(val packedValue: Long) {
    val value: Float get() = Float.fromBits(packedValue.toInt())
    val isSpecified: Boolean get() = packedValue != 0L
    override fun toString() = if (isSpecified) "$value.sp" else "Unspecified"

    companion object {
        val Unspecified = TextUnit(0L)
    }
}

object TextUnitKt {
    @JvmStatic fun packSp(value: Float): Long = (1L shl 32) or (value.toRawBits().toLong() and 0xffffffffL)

    /** Int.sp as Java sees it: the packed TextUnit. */
    @JvmStatic fun getSp(value: Int): Long = packSp(value.toFloat())
}

val Int.sp: TextUnit get() = TextUnit(TextUnitKt.packSp(toFloat()))
val Double.sp: TextUnit get() = TextUnit(TextUnitKt.packSp(toFloat()))
