// Stand-in for androidx.compose.ui.input.pointer.PointerInputScope: the pointer positions of each
// gesture to replay (first = down, last = up), packed as Offsets.
package androidx.compose.ui.input.pointer

class PointerInputScope(@JvmField val gestures: List<List<Long>>) {
    /** ViewConfiguration.touchSlop in px. */
    val touchSlop: Float get() = 8f
}
