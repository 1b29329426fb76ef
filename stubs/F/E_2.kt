// Stand-in for androidx.compose.runtime.CompositionLocal under its R8 name F.E_2: a key whose value
// comes from the nearest provider in the composition, else from its default factory.
package F

abstract class E_2<T>(private val defaultFactory: () -> T) {
    open fun defaultValue(composer: s_2): T = defaultFactory()

    /** CompositionLocal.current. */
    val current: T
        get() = (s_2.current ?: error("not in a composition")).consume(this)
}
