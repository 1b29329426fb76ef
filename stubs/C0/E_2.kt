// Stand-in for androidx.compose.ui.text.SpanStyle under its R8 name C0.E_2: the font members
// (f = fontFamily, c = fontWeight, d = fontStyle box, e = fontSynthesis box).
package C0

import androidx.compose.ui.text.font.FontWeight

class E_2(
    @JvmField val f: Any?,
    @JvmField val c: FontWeight?,
    @JvmField val d: IntBox?,
    @JvmField val e: IntBox?,
) {
    /** A boxed FontStyle or FontSynthesis value. */
    class IntBox(@JvmField val a: Int)
}
