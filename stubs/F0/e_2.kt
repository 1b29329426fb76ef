// Stand-in for androidx.compose.ui.text.font.FontFamily.Resolver under its R8 name F0.e_2 (b = resolve):
// the platform typeface for a family (a Typeface, a family name or null) at a weight and style.
package F0

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight

open class e_2 {
    open fun b(family: Any?, weight: FontWeight, style: Int, synthesis: Int): Any {
        val base = when (family) {
            is Typeface -> family
            is String -> Typeface.create(family, Typeface.NORMAL)
            else -> Typeface.DEFAULT
        }
        val italic = style == 1
        return r_2(Typeface.create(base, weight.weight, italic))
    }
}
