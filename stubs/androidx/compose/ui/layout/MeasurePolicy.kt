// Stand-in for androidx.compose.ui.layout.MeasurePolicy: names the layout (Box, Column, Row) and keeps
// its arrangement and alignment; nothing is measured.
package androidx.compose.ui.layout

open class MeasurePolicy(@JvmField val name: String, @JvmField val arrangement: Any?, @JvmField val alignment: Any?) {
    override fun toString() = "$name($arrangement, $alignment)"
}
