// Stand-in for Compose runtime's CompositionLocal machinery under the tree's names (beside
// ProvidableCompositionLocal and ProvidedValue under their real names in androidx.compose.runtime):
// ValueSource / StaticSource / ComputedSource (ValueHolder, StaticValueHolder, ComputedValueHolder),
// SnapshotPolicy / EqualityPolicy.DEFAULT (structuralEqualityPolicy) and ComposeHelpers
// (CompositionLocalProvider for one or many values; mergeFlags = updateChangedFlags).
package app.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import composable.ComposableBlock

interface ValueSource {
    fun read(composer: Composer): Any?
}

class StaticSource(private val factory: () -> Any?) : ValueSource {
    override fun read(composer: Composer): Any? = factory()
}

/** The value computed from the composition's locals, as seen by [compute] (given the composer). */
class ComputedSource(private val compute: (Any?) -> Any?) : ValueSource {
    override fun read(composer: Composer): Any? = compute.invoke(composer)
}

interface SnapshotPolicy

class EqualityPolicy private constructor() : SnapshotPolicy {
    override fun toString() = "StructuralEqualityPolicy"

    companion object {
        @JvmField val DEFAULT = EqualityPolicy()
    }
}

object ComposeHelpers {
    @JvmStatic fun mergeFlags(flags: Int): Int = flags

    @JvmStatic fun provideSingle(item: ProvidedValue<*>, content: ComposableBlock, composer: Composer, changed: Int) =
        provideAll(arrayOf(item), content, composer, changed)

    @JvmStatic fun provideAll(items: Array<ProvidedValue<*>>, content: ComposableBlock, composer: Composer, changed: Int) {
        composer.provide(items.map { it.compositionLocal to it.value }.toTypedArray()) { content.call(null, composer, changed) }
    }
}
