// Stand-in for androidx.compose.ui.text.font.TypefaceResult.Immutable under its R8 name F0.r_2 (s = value).
package F0

class r_2(@JvmField val s: Any)
