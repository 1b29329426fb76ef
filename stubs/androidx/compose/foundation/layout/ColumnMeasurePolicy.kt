// Stand-in for androidx.compose.foundation.layout.ColumnMeasurePolicy.
package androidx.compose.foundation.layout

import androidx.compose.ui.layout.MeasurePolicy

class ColumnMeasurePolicy(arrangement: Any?, alignment: Any?) : MeasurePolicy("Column", arrangement, alignment)
