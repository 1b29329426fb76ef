// Stands in for Compose runtime's StateObject read tracking (recordReadIn ORs the reader-kind mask)
// and SnapshotStateObserver with its ObservedScopeMap, as SwitchLambda cases 2 and 6 use them.
package app.snapshots

import androidx.collection.MutableObjectIntMap

open class TrackedStateObject {
    @JvmField var readerKinds = 0

    fun recordReadIn(readerKind: Int) {
        readerKinds = readerKinds or readerKind
    }
}

class ObservedScopeMap {
    @JvmField var currentScope: Any? = null
    @JvmField var currentToken = 0
    @JvmField var currentReads: MutableObjectIntMap<Any?>? = null
    @JvmField val scopeReads = HashMap<Any, MutableObjectIntMap<Any?>>()

    /** Records that scope read value in the read pass numbered token. */
    fun recordRead(value: Any?, token: Int, scope: Any, reads: MutableObjectIntMap<Any?>) {
        reads[value] = token
    }
}

class ScopeObserver {
    @JvmField val lock = Any()
    @JvmField var currentScopeMap: ObservedScopeMap? = null
}
