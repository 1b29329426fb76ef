// Stand-in for androidx.compose.runtime.snapshots.NestedReadonlySnapshot: a read-only child snapshot
// with an optional read observer.
package androidx.compose.runtime.snapshots;

import kotlin.jvm.functions.Function1;

public final class NestedReadonlySnapshot extends Snapshot {
    public final Function1<Object, ?> readObserver;
    public final boolean mergeParentObservers;
    public final boolean ownsParent;

    public NestedReadonlySnapshot(Snapshot parent, Function1<Object, ?> readObserver, boolean mergeParentObservers, boolean ownsParent) {
        super(parent, true);
        this.readObserver = readObserver;
        this.mergeParentObservers = mergeParentObservers;
        this.ownsParent = ownsParent;
    }
}
