// Stand-in for androidx.compose.foundation.layout.FillElement.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

class FillElement(@JvmField val direction: String, @JvmField val fraction: Float) : Modifier.Element {
    override fun toString() = if (fraction == 1f) "fillMax$direction" else "fillMax$direction($fraction)"
}
