// Stands in for androidx.compose.foundation.ScrollState as SwitchLambda case 14 uses it: the offset
// and maximum (MutableIntState) and the accumulator of the fractions not yet scrolled.
package androidx.compose.foundation

import androidx.compose.runtime.MutableIntState

class ScrollState(@JvmField val offset: MutableIntState, @JvmField val maxOffset: MutableIntState) {
    @JvmField var accumulator = 0f
}
