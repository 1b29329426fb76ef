// Stand-in for androidx.compose.ui.input.pointer.PointerInputChange under its R8 name m0.j_2
// (a = consume).
package m0

class j_2(@JvmField val position: Long, @JvmField val previousPosition: Long, @JvmField val pressed: Boolean) {
    var isConsumed = false
        private set

    fun a() {
        isConsumed = true
    }
}
