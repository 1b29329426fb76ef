// Stand-in for androidx.compose.ui.platform.LocalContext: the Context of the composing view.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal

val LocalContext: ProvidableCompositionLocal<Context> = object : ProvidableCompositionLocal<Context>({ error("CompositionLocal LocalContext not present") }) {
    override fun defaultValue(composer: Composer): Context = composer.context ?: super.defaultValue(composer)
}
