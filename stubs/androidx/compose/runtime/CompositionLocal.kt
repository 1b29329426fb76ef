// Stand-in for androidx.compose.runtime.CompositionLocal: a key whose value
// comes from the nearest provider in the composition, else from its default factory.
package androidx.compose.runtime

abstract class CompositionLocal<T>(private val defaultFactory: () -> T) {
    open fun defaultValue(composer: Composer): T = defaultFactory()

    /** CompositionLocal.current. */
    val current: T
        get() = (Composer.current ?: error("not in a composition")).consume(this)
}
