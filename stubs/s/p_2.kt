// Stand-in for androidx.compose.foundation.layout.ColumnKt under its R8 name s.p_2 (a = columnMeasurePolicy).
package s

import androidx.compose.runtime.Composer

object p_2 {
    @JvmStatic fun a(verticalArrangement: Any?, horizontalAlignment: Any?, composer: Composer, changed: Int): r_2 =
        r_2(verticalArrangement, horizontalAlignment)
}
