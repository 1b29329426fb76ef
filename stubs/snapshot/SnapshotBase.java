// Stand-in for androidx.compose.runtime.snapshots.Snapshot under the name snapshot.SnapshotBase: the
// snapshot current on this thread (makeCurrent/restoreCurrent), disposal, and the apply notice.
package snapshot;

public class SnapshotBase {
    private static final ThreadLocal<SnapshotBase> CURRENT = new ThreadLocal<>();

    public final SnapshotBase parent;
    public final boolean readOnly;
    public boolean disposed;
    public int appliedNotices;

    protected SnapshotBase(SnapshotBase parent, boolean readOnly) {
        this.parent = parent;
        this.readOnly = readOnly;
    }

    /** Makes this snapshot current on this thread; returns the one it replaces. */
    public SnapshotBase makeCurrent() {
        SnapshotBase previous = CURRENT.get();
        CURRENT.set(this);
        return previous;
    }

    public static void restoreCurrent(SnapshotBase snapshot) {
        CURRENT.set(snapshot);
    }

    static SnapshotBase currentOrNull() {
        return CURRENT.get();
    }

    public void dispose() {
        disposed = true;
    }

    /** notifyObjectsInitialized: the changes made so far count as applied. */
    public void notifyApplied() {
        appliedNotices++;
    }
}
