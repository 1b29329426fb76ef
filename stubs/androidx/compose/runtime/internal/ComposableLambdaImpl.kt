// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl: invoke(composer, changed) runs
// the block, a kotlin Function2.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

class ComposableLambdaImpl(@JvmField val key: Int, @JvmField val tracked: Boolean, @JvmField val block: Any?) :
    Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        c.startReplaceGroup(key)
        try {
            return when (val b = block) {
                is Function2<*, *, *> -> @Suppress("UNCHECKED_CAST") (b as Function2<Any?, Any?, Any?>).invoke(c, changed)
                else -> error("not a composable lambda: $b")
            }
        } finally {
            c.endReplaceGroup()
        }
    }

    /** Runs the block in the running composition (the Kotlin API's `@Composable () -> Unit` form). */
    fun invokeCurrent() {
        invoke(Composer.current ?: error("not in a composition"), 0)
    }

    override fun toString() = "ComposableLambda(key=$key)"
}
