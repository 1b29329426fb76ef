// Stand-in for androidx.compose.ui.Alignment under its R8 name T.e_2: a named two-axis alignment.
package T

open class e_2(@JvmField val name: String) : androidx.compose.ui.Alignment {
    override fun toString() = name
}
