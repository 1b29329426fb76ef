// Stand-in for androidx.compose.runtime.snapshots.NestedReadonlySnapshot under the name
// snapshot.NestedReadonlySnapshot: a read-only child snapshot with an optional read observer.
package snapshot;

import kotlin.jvm.functions.Function1;

public final class NestedReadonlySnapshot extends SnapshotBase {
    public final Function1<Object, ?> readObserver;
    public final boolean mergeParentObservers;
    public final boolean ownsParent;

    public NestedReadonlySnapshot(SnapshotBase parent, Function1<Object, ?> readObserver, boolean mergeParentObservers, boolean ownsParent) {
        super(parent, true);
        this.readObserver = readObserver;
        this.mergeParentObservers = mergeParentObservers;
        this.ownsParent = ownsParent;
    }
}
