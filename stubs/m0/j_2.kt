// Stand-in for androidx.compose.ui.input.pointer.PointerInputChange under its R8 name m0.j_2
// (a = consume; nothing reads the consumed state, so it is not kept).
package m0

class j_2(@JvmField val position: Long) {
    fun a() {}
}
