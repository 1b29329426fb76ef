// Stand-in for androidx.compose.foundation.layout.ColumnKt under its R8 name s.p_2 (a = columnMeasurePolicy).
package s

object p_2 {
    @JvmStatic fun a(verticalArrangement: Any?, horizontalAlignment: Any?, composer: F.s_2, changed: Int): r_2 =
        r_2(verticalArrangement, horizontalAlignment)
}
