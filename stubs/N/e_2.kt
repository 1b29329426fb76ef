// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl under its R8 name N.e_2
// (constructor order as the tree calls it: key, block, tracked). invoke(composer, changed) runs the
// block, a kotlin Function2.
package N

import F.s_2

class e_2(@JvmField val key: Int, @JvmField val block: Any?, @JvmField val tracked: Boolean) :
    Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as s_2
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
        invoke(s_2.current ?: error("not in a composition"), 0)
    }

    override fun toString() = "ComposableLambda(key=$key)"
}
