// Stand-in for androidx.compose.ui.text.font.FontFamily, for its Resolver: resolve gives the platform
// typeface for a family (a Typeface, a family name or null) at a weight and style, also from a
// TypefaceRequest.
package androidx.compose.ui.text.font

import android.graphics.Typeface

abstract class FontFamily {
    open class Resolver {
        open fun resolve(fontFamily: Any?, fontWeight: FontWeight, fontStyle: Int, fontSynthesis: Int): Any {
            val base = when (fontFamily) {
                is Typeface -> fontFamily
                is String -> Typeface.create(fontFamily, Typeface.NORMAL)
                else -> Typeface.DEFAULT
            }
            val italic = fontStyle == 1
            return TypefaceResult.Immutable(Typeface.create(base, fontWeight.weight, italic))
        }

        /** FontFamilyResolverImpl's resolve(typefaceRequest), as SwitchLambda case 3 calls it. */
        open fun resolve(typefaceRequest: TypefaceRequest): TypefaceResult.Immutable =
            resolve(typefaceRequest.fontFamily, typefaceRequest.fontWeight, typefaceRequest.fontStyle, typefaceRequest.fontSynthesis)
                as TypefaceResult.Immutable
    }
}
