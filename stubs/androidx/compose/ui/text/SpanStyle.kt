// Stand-in for androidx.compose.ui.text.SpanStyle: its font members (fontStyle and fontSynthesis boxed).
package androidx.compose.ui.text

import androidx.compose.ui.text.font.FontWeight

class SpanStyle(
    @JvmField val fontFamily: Any?,
    @JvmField val fontWeight: FontWeight?,
    @JvmField val fontStyle: IntBox?,
    @JvmField val fontSynthesis: IntBox?,
) {
    /** A boxed FontStyle or FontSynthesis value. */
    class IntBox(@JvmField val value: Int)
}
