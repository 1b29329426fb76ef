// Stand-in for androidx.compose.ui.Alignment: named alignments only (nothing is laid out).
package androidx.compose.ui

interface Alignment {
    interface Horizontal
    interface Vertical

    private class Named(val name: String) : Alignment, Horizontal, Vertical {
        override fun toString() = name
    }

    companion object {
        val TopStart: Alignment = Named("TopStart")
        val Center: Alignment = Named("Center")
        val CenterVertically: Vertical = Named("CenterVertically")
        val Top: Vertical = Named("Top")
        val CenterHorizontally: Horizontal = Named("CenterHorizontally")
        val Start: Horizontal = Named("Start")
    }
}
