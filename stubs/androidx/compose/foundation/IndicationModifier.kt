// Stand-in for foundation's IndicationModifier (androidx.compose.foundation): the modifier drawing an
// indication instance.
package androidx.compose.foundation

import androidx.compose.ui.Modifier

class IndicationModifier(@JvmField val indicationInstance: Any) : Modifier.Element {
    override fun toString() = "indication($indicationInstance)"
}
