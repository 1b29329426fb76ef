// Stand-in for androidx.compose.runtime.SnapshotMutableStateImpl, the snapshot MutableState: holds its
// value; a write of a different value makes each composition that read it compose again.
package androidx.compose.runtime

class SnapshotMutableStateImpl<T>(initial: T) : MutableState<T> {
    private var stored: T = initial
    private val readers = LinkedHashSet<Composer>()

    override var value: T
        get() {
            Composer.current?.let { readers.add(it) }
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
