// Stand-in for androidx.compose.runtime.snapshots.MutableSnapshot under the name snapshot.MutableSnapshotBase:
// a snapshot that records the state objects written in it (modified).
package snapshot;

import collection.FlatSet;

public class MutableSnapshotBase extends SnapshotBase {
    public FlatSet modified;

    protected MutableSnapshotBase(SnapshotBase parent) {
        super(parent, false);
    }

    /** Records a write of state. */
    public void recordModified(Object state) {
        if (modified == null) {
            modified = new FlatSet();
        }
        modified.add(state);
    }
}
