// Stand-in for androidx.compose.runtime.snapshots.MutableSnapshot: a snapshot that records the state
// objects written in it (modified).
package androidx.compose.runtime.snapshots;

import androidx.collection.MutableScatterSet;

public class MutableSnapshot extends Snapshot {
    public MutableScatterSet<Object> modified;

    protected MutableSnapshot(Snapshot parent) {
        super(parent, false);
    }

    /** Records a write of state. */
    public void recordModified(Object state) {
        if (modified == null) {
            modified = new MutableScatterSet<>();
        }
        modified.add(state);
    }
}
