// Stand-in for androidx.compose.runtime.CompositionLocal under its R8 name F.E_2: a key whose value
// comes from the nearest provider in the composition, else from its default factory.
package F

import androidx.compose.runtime.Composer

abstract class E_2<T>(private val defaultFactory: () -> T) {
    open fun defaultValue(composer: Composer): T = defaultFactory()

    /** CompositionLocal.current. */
    val current: T
        get() = (Composer.current ?: error("not in a composition")).consume(this)
}
