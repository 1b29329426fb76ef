// Stand-in for Compose runtime's CompositionLocal machinery under the tree's names:
// ProvidableLocal (ProvidableCompositionLocal, a CompositionLocal), ProvidedItem (ProvidedValue),
// ValueSource / StaticSource / ComputedSource (ValueHolder, StaticValueHolder, ComputedValueHolder),
// SnapshotPolicy / EqualityPolicy.DEFAULT (structuralEqualityPolicy) and ComposeHelpers
// (CompositionLocalProvider for one or many values; mergeFlags = updateChangedFlags).
package app.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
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

abstract class ProvidableLocal(defaultFactory: () -> Any?) : CompositionLocal<Any?>(defaultFactory) {
    private val factory: () -> Any? = defaultFactory

    open fun entryFor(value: Any?): ProvidedItem = ProvidedItem(this, value, value == null, null, false)

    open fun valueSource(): ValueSource = StaticSource(factory)

    override fun defaultValue(composer: Composer): Any? = valueSource().read(composer)
}

class ProvidedItem(
    @JvmField val local: ProvidableLocal,
    @JvmField val value: Any?,
    @Suppress("UNUSED_PARAMETER") explicitNull: Boolean,
    @Suppress("UNUSED_PARAMETER") policy: SnapshotPolicy?,
    @Suppress("UNUSED_PARAMETER") isDynamic: Boolean,
)

object ComposeHelpers {
    @JvmStatic fun mergeFlags(flags: Int): Int = flags

    @JvmStatic fun provideSingle(item: ProvidedItem, content: ComposableBlock, composer: Composer, changed: Int) =
        provideAll(arrayOf(item), content, composer, changed)

    @JvmStatic fun provideAll(items: Array<ProvidedItem>, content: ComposableBlock, composer: Composer, changed: Int) {
        composer.provide(items.map { it.local to it.value }.toTypedArray()) { content.call(null, composer, changed) }
    }
}
