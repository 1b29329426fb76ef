// Stand-in for androidx.compose.runtime.snapshots.MutableSnapshot under the name snapshot.MutableSnapshotBase:
// a snapshot that records the state objects written in it (modified).
package snapshot;

import androidx.collection.MutableScatterSet;

public class MutableSnapshotBase extends SnapshotBase {
    public MutableScatterSet<Object> modified;

    protected MutableSnapshotBase(SnapshotBase parent) {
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
