// Stand-in for androidx.compose.ui.text.TextStyle under its R8 name C0.L_2: colour, font size and
// weight; a = copy$default (a set bit of `mask` keeps this style's value).
package C0

import androidx.compose.ui.text.font.FontWeight

class L_2(@JvmField val color: Long, @JvmField val fontSize: Long, @JvmField val fontWeight: FontWeight?) {
    override fun toString() = "TextStyle(color=$color, fontSize=$fontSize, fontWeight=$fontWeight)"

    companion object {
        @JvmField val Default = L_2(0L, 0L, null)

        @JvmStatic fun a(
            style: L_2, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: Any?,
            letterSpacing: Long, background: Long, textAlign: Any?, mask: Int
        ): L_2 = L_2(
            if (mask and 1 != 0) style.color else color,
            if (mask and 2 != 0) style.fontSize else fontSize,
            if (mask and 4 != 0) style.fontWeight else fontWeight,
        )
    }
}
