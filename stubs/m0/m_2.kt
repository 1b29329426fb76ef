// Stand-in for androidx.compose.ui.input.pointer.PointerInputScope under its R8 name m0.m_2: the
// pointer positions of each gesture to replay (first = down, last = up), packed as Offsets.
package m0

class m_2(@JvmField val gestures: List<List<Long>>) {
    /** ViewConfiguration.touchSlop in px. */
    val touchSlop: Float get() = 8f
}
