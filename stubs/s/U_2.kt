// Stand-in for RowScope/ColumnScope weight under its R8 name s.U_2 (a = Modifier.weight).
package s

import androidx.compose.ui.Modifier
import androidx.compose.ui.element

object U_2 {
    @JvmStatic fun a(weight: Float): Modifier = Modifier.element("weight", weight)
}
