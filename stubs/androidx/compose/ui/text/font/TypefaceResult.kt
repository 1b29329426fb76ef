// Stand-in for androidx.compose.ui.text.font.TypefaceResult: Immutable holds a resolved value that
// does not change.
package androidx.compose.ui.text.font

sealed interface TypefaceResult {
    class Immutable(@JvmField val value: Any) : TypefaceResult
}
