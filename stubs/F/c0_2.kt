// Stand-in for androidx.compose.runtime's snapshot MutableState (R8 name F.c0_2): holds its value; a
// write of a different value makes each composition that read it compose again.
package F

import androidx.compose.runtime.MutableState

class c0_2<T>(initial: T) : MutableState<T> {
    private var stored: T = initial
    private val readers = LinkedHashSet<s_2>()

    override var value: T
        get() {
            s_2.current?.let { readers.add(it) }
            return stored
        }
        set(v) {
            if (v != stored) {
                stored = v
                for (composer in readers.toList()) composer.invalidate()
            }
        }

    override fun toString() = "MutableState(value=$stored)"
}
