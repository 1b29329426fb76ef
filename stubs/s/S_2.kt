// Stand-in for androidx.compose.foundation.layout.RowKt under its R8 name s.S_2 (a = rowMeasurePolicy).
package s

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

object S_2 {
    @JvmStatic fun a(horizontalArrangement: Any?, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): T_2 =
        T_2(horizontalArrangement, verticalAlignment)
}
