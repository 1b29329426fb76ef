// Stand-in for androidx.compose.runtime.snapshots.Snapshot: the snapshot current on this thread
// (makeCurrent/restoreCurrent), disposal, and the apply notice.
package androidx.compose.runtime.snapshots;

public class Snapshot {
    private static final ThreadLocal<Snapshot> CURRENT = new ThreadLocal<>();

    public final Snapshot parent;
    public final boolean readOnly;
    public boolean disposed;
    public int appliedNotices;

    protected Snapshot(Snapshot parent, boolean readOnly) {
        this.parent = parent;
        this.readOnly = readOnly;
    }

    /** Makes this snapshot current on this thread; returns the one it replaces. */
    public Snapshot makeCurrent() {
        Snapshot previous = CURRENT.get();
        CURRENT.set(this);
        return previous;
    }

    public static void restoreCurrent(Snapshot snapshot) {
        CURRENT.set(snapshot);
    }

    static Snapshot currentOrNull() {
        return CURRENT.get();
    }

    public void dispose() {
        disposed = true;
    }

    /** The changes made so far count as applied. */
    public void notifyObjectsInitialized() {
        appliedNotices++;
    }
}
