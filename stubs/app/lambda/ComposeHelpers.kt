// Stand-in for Compose runtime's CompositionLocalProvider under the tree's name ComposeHelpers (for one
// or many values; mergeFlags = updateChangedFlags).
package app.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import composable.ComposableBlock

object ComposeHelpers {
    @JvmStatic fun mergeFlags(flags: Int): Int = flags

    @JvmStatic fun provideSingle(item: ProvidedValue<*>, content: ComposableBlock, composer: Composer, changed: Int) =
        provideAll(arrayOf(item), content, composer, changed)

    @JvmStatic fun provideAll(items: Array<ProvidedValue<*>>, content: ComposableBlock, composer: Composer, changed: Int) {
        composer.provide(items.map { it.compositionLocal to it.value }.toTypedArray()) { content.call(null, composer, changed) }
    }
}
