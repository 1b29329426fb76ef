// Stand-in for androidx.compose.foundation.Indication (rememberUpdatedInstance for an interaction source).
package androidx.compose.foundation

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composer

interface Indication {
    fun rememberUpdatedInstance(interactionSource: InteractionSource, composer: Composer): Any
}
