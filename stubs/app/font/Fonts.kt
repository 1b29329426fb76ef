// Stands in for Compose ui-text's TypefaceRequest and FontFamily.Resolver as SwitchLambda case 3
// uses them: resolve(request).value gives what the loader makes of the request.
package app.font

class FontRequest(
    @JvmField val fontFamily: Any?,
    @JvmField val weight: Int,
    @JvmField val style: Int,
    @JvmField val synthesis: Int,
    @JvmField val resourceKey: Any?,
)

class ResolvedFont(@JvmField val value: Any?)

class FontResolver(private val loader: (FontRequest) -> Any?) {
    fun resolve(request: FontRequest) = ResolvedFont(loader(request))
}
