// Stand-in for androidx.compose.ui.input.pointer.PointerInputChange (nothing reads the consumed state,
// so consume() keeps none).
package androidx.compose.ui.input.pointer

class PointerInputChange(@JvmField val position: Long) {
    fun consume() {}
}
