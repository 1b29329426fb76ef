// Stand-in for androidx.compose.foundation.layout.RowKt.rowMeasurePolicy.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/**
 * Ignores composer; Compose remembers the policy.
 */
fun rowMeasurePolicy(horizontalArrangement: Any?, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): RowMeasurePolicy =
    RowMeasurePolicy(horizontalArrangement, verticalAlignment)
