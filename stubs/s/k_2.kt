// Stand-in for androidx.compose.foundation.layout.BoxKt under its R8 name s.k_2
// (d = maybeCachedBoxMeasurePolicy).
package s

import androidx.compose.ui.Alignment

object k_2 {
    @JvmStatic fun d(alignment: Alignment, propagateMinConstraints: Boolean): q0.r_2 = q0.r_2("Box", null, alignment)
}
