// Stand-in for androidx.compose.ui.layout.ContentScale under its R8 name q0.d_2.
package q0

class d_2(@JvmField val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val Fit = d_2("Fit")
    }
}
