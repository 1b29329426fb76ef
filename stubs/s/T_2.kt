// Stand-in for androidx.compose.foundation.layout.RowMeasurePolicy under its R8 name s.T_2.
package s

class T_2(arrangement: Any?, alignment: Any?) : q0.r_2("Row", arrangement, alignment)
