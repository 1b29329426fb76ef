// Stand-in for androidx.compose.foundation.layout.FillElement under its R8 name s.v_2.
package s

import androidx.compose.ui.Modifier

class v_2(@JvmField val direction: String, @JvmField val fraction: Float) : Modifier.Element {
    override fun toString() = if (fraction == 1f) "fillMax$direction" else "fillMax$direction($fraction)"
}
