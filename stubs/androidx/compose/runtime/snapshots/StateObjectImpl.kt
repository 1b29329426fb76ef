// Stands in for androidx.compose.runtime.snapshots.StateObjectImpl's read tracking (recordReadIn ORs
// the reader-kind mask), as SwitchLambda case 2 uses it.
package androidx.compose.runtime.snapshots

open class StateObjectImpl {
    @JvmField var readerKinds = 0

    fun recordReadIn(readerKind: Int) {
        readerKinds = readerKinds or readerKind
    }
}
