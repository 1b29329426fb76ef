// Stand-in for androidx.compose.runtime.CompositionLocal: a key whose value
// comes from the nearest provider in the composition, else from its default factory; and
// CompositionLocalProvider for one or many values as compiled callers call it (content, composer, changed).
package androidx.compose.runtime

import androidx.compose.runtime.internal.ComposableLambda

abstract class CompositionLocal<T>(private val defaultFactory: () -> T) {
    open fun defaultValue(composer: Composer): T = defaultFactory()

    /** CompositionLocal.current. */
    val current: T
        get() = (Composer.current ?: error("not in a composition")).consume(this)
}

fun CompositionLocalProvider(value: ProvidedValue<*>, content: ComposableLambda, composer: Composer, changed: Int) =
    CompositionLocalProvider(arrayOf(value), content, composer, changed)

fun CompositionLocalProvider(values: Array<ProvidedValue<*>>, content: ComposableLambda, composer: Composer, changed: Int) {
    composer.provide(values.map { it.compositionLocal to it.value }.toTypedArray()) { content.invoke(null, composer, changed) }
}
