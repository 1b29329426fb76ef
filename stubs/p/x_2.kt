// Stand-in for the gesture loop of foundation's detectDragGestures (R8 name p.x_2), run per gesture
// by awaitEachGesture: after a move past the touch slop it calls onDragStart and onDrag with
// the over-slop amount, then onDrag for each further move, and onDragEnd when the pointer goes up.
package p

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

class x_2(
    @JvmField val shouldAwaitTouchSlop: Any?,
    @Suppress("UNUSED_PARAMETER") overSlop: Any?,
    @Suppress("UNUSED_PARAMETER") orientationLock: Any?,
    @JvmField val onDragStart: Any?,
    @JvmField val onDrag: Any?,
    @Suppress("UNUSED_PARAMETER") onDragCancel: Any?,
    @JvmField val onDragEnd: Any?,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) {
    /** Replays one gesture: positions[0] is the down, the last one the up. */
    fun run(scope: PointerInputScope, positions: List<Long>) {
        if (positions.isEmpty()) return
        val awaitSlop = call0(shouldAwaitTouchSlop) as? Boolean ?: true
        val down = PointerInputChange(positions[0])
        var started = !awaitSlop
        if (started) call3(onDragStart, down, down, Offset(0L))
        var previous = positions[0]
        for (i in 1 until positions.size) {
            val change = PointerInputChange(positions[i])
            var dx = Offset(positions[i]).x - Offset(previous).x
            var dy = Offset(positions[i]).y - Offset(previous).y
            if (!started) {
                val dxTotal = Offset(positions[i]).x - Offset(positions[0]).x
                val dyTotal = Offset(positions[i]).y - Offset(positions[0]).y
                val distance = Math.hypot(dxTotal.toDouble(), dyTotal.toDouble()).toFloat()
                if (distance <= scope.touchSlop) {
                    previous = positions[i]
                    continue
                }
                // The part of the move beyond the slop, in the same direction.
                val f = (distance - scope.touchSlop) / distance
                dx = dxTotal * f
                dy = dyTotal * f
                started = true
                call3(onDragStart, down, change, Offset(Offset.pack(dx, dy)))
            }
            call2(onDrag, change, Offset(Offset.pack(dx, dy)))
            previous = positions[i]
        }
        if (started) call1(onDragEnd, PointerInputChange(previous))
    }

    private fun call0(f: Any?): Any? = when (f) {
        is Function0<*> -> f.invoke()
        else -> null
    }

    private fun call1(f: Any?, a: Any?): Any? = when (f) {
        is Function1<*, *> -> @Suppress("UNCHECKED_CAST") (f as Function1<Any?, Any?>).invoke(a)
        else -> call0(f)
    }

    private fun call2(f: Any?, a: Any?, b: Any?): Any? = when (f) {
        is Function2<*, *, *> -> @Suppress("UNCHECKED_CAST") (f as Function2<Any?, Any?, Any?>).invoke(a, b)
        else -> null
    }

    private fun call3(f: Any?, a: Any?, b: Any?, c: Any?): Any? = when (f) {
        is Function3<*, *, *, *> -> @Suppress("UNCHECKED_CAST") (f as Function3<Any?, Any?, Any?, Any?>).invoke(a, b, c)
        else -> null
    }
}
