// Stand-in for androidx.compose.ui.Alignment: named alignments only (nothing is laid out).
package androidx.compose.ui

interface Alignment {
    interface Horizontal
    interface Vertical

    private class Named(val name: String) : Horizontal {
        override fun toString() = name
    }

    companion object {
        val TopStart: Alignment = T.e_2("TopStart")
        val Center: Alignment = T.e_2("Center")
        val CenterVertically: Vertical = T.d_2("CenterVertically")
        val Top: Vertical = T.d_2("Top")
        val CenterHorizontally: Horizontal = Named("CenterHorizontally")
        val Start: Horizontal = Named("Start")
    }
}
