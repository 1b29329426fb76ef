// Stand-in for androidx.compose.runtime.CompositionLocalMap (R8 name F.p0_2): the locals provided
// at a point of the composition.
package F

class p0_2(@JvmField val values: Map<E_2<*>, Any?>) {
    override fun toString() = "CompositionLocalMap(${values.size})"
}
