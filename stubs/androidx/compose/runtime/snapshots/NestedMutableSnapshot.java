// Stand-in for androidx.compose.runtime.snapshots.NestedMutableSnapshot: a mutable child of a mutable
// snapshot, with optional read and write observers; on dispose its writes go to the parent.
package androidx.compose.runtime.snapshots;

import androidx.collection.MutableScatterSet;

import kotlin.jvm.functions.Function1;

public final class NestedMutableSnapshot extends MutableSnapshot {
    public final Function1<Object, ?> readObserver;
    public final Function1<Object, ?> writeObserver;
    public final boolean mergeParentObservers;
    public final boolean ownsParent;

    public NestedMutableSnapshot(MutableSnapshot parent, Function1<Object, ?> readObserver, Function1<Object, ?> writeObserver, boolean mergeParentObservers, boolean ownsParent) {
        super(parent);
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
        this.mergeParentObservers = mergeParentObservers;
        this.ownsParent = ownsParent;
    }

    @Override
    public void recordModified(Object state) {
        super.recordModified(state);
        if (writeObserver != null) {
            writeObserver.invoke(state);
        }
    }

    @Override
    public void dispose() {
        if (!disposed && modified != null) {
            ((MutableSnapshot) parent).modified = ((MutableSnapshot) parent).modified == null ? new MutableScatterSet<>() : ((MutableSnapshot) parent).modified;
            ((MutableSnapshot) parent).modified.addAll(modified);
        }
        super.dispose();
    }
}
