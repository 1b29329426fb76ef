// Stand-in for androidx.compose.foundation.layout.RowMeasurePolicy.
package androidx.compose.foundation.layout

import androidx.compose.ui.layout.MeasurePolicy

class RowMeasurePolicy(arrangement: Any?, alignment: Any?) : MeasurePolicy("Row", arrangement, alignment)
