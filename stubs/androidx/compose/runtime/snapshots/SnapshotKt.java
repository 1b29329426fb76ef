// Stand-in for the global snapshot state of androidx.compose.runtime.snapshots (SnapshotKt): the lock,
// the global snapshot with its modified set, apply observers, advanceGlobalSnapshot (hands the
// modified set to the observers and starts a new one) and the current snapshot (the thread's, else
// the global one).
package androidx.compose.runtime.snapshots;

import androidx.collection.MutableScatterSet;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SnapshotKt {
    public static final Object lock = new Object();
    public static final MutableSnapshot globalSnapshot = new MutableSnapshot(null) {
    };
    private static final List<Function1<MutableScatterSet<Object>, ?>> applyObservers = new ArrayList<>();

    private SnapshotKt() {
    }

    public static void registerApplyObserver(Function1<MutableScatterSet<Object>, ?> observer) {
        synchronized (lock) {
            applyObservers.add(observer);
        }
    }

    public static void unregisterApplyObserver(Function1<MutableScatterSet<Object>, ?> observer) {
        synchronized (lock) {
            applyObservers.remove(observer);
        }
    }

    public static void advanceGlobalSnapshot() {
        MutableScatterSet<Object> changed;
        List<Function1<MutableScatterSet<Object>, ?>> observers;
        synchronized (lock) {
            changed = globalSnapshot.modified;
            globalSnapshot.modified = null;
            observers = new ArrayList<>(applyObservers);
        }
        if (changed != null && changed.isNotEmpty()) {
            for (Function1<MutableScatterSet<Object>, ?> observer : observers) {
                observer.invoke(changed);
            }
        }
    }

    public static Snapshot currentSnapshot() {
        Snapshot current = Snapshot.currentOrNull();
        return current != null ? current : globalSnapshot;
    }
}
