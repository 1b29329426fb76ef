// Stand-in for androidx.compose.foundation.Indication (rememberUpdatedInstance for an interaction source).
package androidx.compose.foundation

import androidx.compose.foundation.interaction.InteractionSource

interface Indication {
    fun rememberUpdatedInstance(interactionSource: InteractionSource, composer: F.s_2): Any
}
