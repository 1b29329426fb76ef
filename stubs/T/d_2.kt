// Stand-in for androidx.compose.ui.Alignment.Vertical under its R8 name T.d_2.
package T

class d_2(@JvmField val name: String) : androidx.compose.ui.Alignment.Vertical {
    override fun toString() = name
}
