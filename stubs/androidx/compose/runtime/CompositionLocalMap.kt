// Stand-in for androidx.compose.runtime.CompositionLocalMap: the locals provided at a point of the
// composition.
package androidx.compose.runtime

class CompositionLocalMap(@JvmField val values: Map<CompositionLocal<*>, Any?>) {
    override fun toString() = "CompositionLocalMap(${values.size})"
}
