// Stand-in for an R8-merged lambda class M6.g_2; kind 2 is detectDragGestures' onDragStart adapter
// (down, slopTriggerChange, overSlop) -> onDragStart(slopTriggerChange.position).
package M6

class g_2(@JvmField val kind: Int, @JvmField val target: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(down: Any?, slopTriggerChange: Any?, overSlop: Any?): Any? {
        val position = androidx.compose.ui.geometry.Offset((slopTriggerChange as androidx.compose.ui.input.pointer.PointerInputChange).position)
        return when (val t = target) {
            is Function1<*, *> -> @Suppress("UNCHECKED_CAST") (t as Function1<Any?, Any?>).invoke(position)
            else -> error("g_2 kind $kind: not a function: $t")
        }
    }
}
