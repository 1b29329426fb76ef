// Stand-in for androidx.compose.ui.layout.ContentScale.
package androidx.compose.ui.layout

class ContentScale(@JvmField val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val Fit = ContentScale("Fit")
    }
}
