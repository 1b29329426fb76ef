// Stand-in for androidx.compose.ui.text.font.TypefaceRequest: what FontFamily.Resolver is asked to
// resolve, as SwitchLambda case 3 builds it.
package androidx.compose.ui.text.font

class TypefaceRequest(
    @JvmField val fontFamily: Any?,
    @JvmField val fontWeight: FontWeight,
    @JvmField val fontStyle: Int,
    @JvmField val fontSynthesis: Int,
    @JvmField val resourceLoaderCacheKey: Any?,
)
