// Stand-in for androidx.compose.ui.layout.MeasurePolicy under its R8 name q0.r_2: names the layout
// (Box, Column, Row) and keeps its arrangement and alignment; nothing is measured.
package q0

open class r_2(@JvmField val name: String, @JvmField val arrangement: Any?, @JvmField val alignment: Any?) {
    override fun toString() = "$name($arrangement, $alignment)"
}
