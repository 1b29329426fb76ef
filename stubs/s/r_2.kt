// Stand-in for androidx.compose.foundation.layout.ColumnMeasurePolicy under its R8 name s.r_2.
package s

class r_2(arrangement: Any?, alignment: Any?) : q0.r_2("Column", arrangement, alignment)
