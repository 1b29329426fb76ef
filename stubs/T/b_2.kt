// Stand-in for androidx.compose.ui.Alignment.Companion under its R8 name T.b_2 (the members the
// compiled screens read: s = TopStart, B = CenterVertically, D = Start).
package T

import androidx.compose.ui.Alignment

object b_2 {
    @JvmField val s: e_2 = Alignment.TopStart as e_2
    @JvmField val B: d_2 = Alignment.CenterVertically as d_2
    @JvmField val D: Alignment.Horizontal = Alignment.Start
}
