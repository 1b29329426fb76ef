// Stand-in for foundation's IndicationModifier under its R8 name o.a0_2: the modifier drawing an
// indication instance.
package o

import androidx.compose.ui.Modifier

class a0_2(@JvmField val indicationInstance: Any) : Modifier.Element, T.m_2 {
    override fun toString() = "indication($indicationInstance)"
}
