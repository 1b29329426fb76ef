// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateObserver(onChangedExecutor): keeps the
// executor it is given and a started flag that start() sets. It observes no state, so the executor is
// never called. As SwitchTask case 4 and SwitchLambda case 6 use it: lock guards the maps,
// sendingNotifications is set while changes are sent, observedScopeMaps holds the scope maps,
// currentMap is the map reads are recorded in, and drainChanges() drains pending changes into the
// maps and tells whether any were found (here: takes the queued pending flags one at a time).
package androidx.compose.runtime.snapshots;

import androidx.collection.MutableObjectIntMap;
import androidx.collection.MutableScatterSet;
import androidx.compose.runtime.collection.MutableVector;

import java.util.ArrayDeque;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SnapshotStateObserver {
    public final Function1<Function0<?>, ?> onChangedExecutor;
    public boolean started;
    public final Object lock = new Object();
    public boolean sendingNotifications;
    public final MutableVector observedScopeMaps = new MutableVector();
    public ObservedScopeMap currentMap;
    public final ArrayDeque<Boolean> pending = new ArrayDeque<>();

    public SnapshotStateObserver(Function1<Function0<?>, ?> onChangedExecutor) {
        this.onChangedExecutor = onChangedExecutor;
    }

    public void start() {
        started = true;
    }

    public boolean drainChanges() {
        Boolean next = pending.poll();
        return next != null && next;
    }

    /**
     * The reads of one onChanged callback: the scope being observed with its read pass (token) and
     * reads, each scope's reads, and the set of changed scopes to hand onChanged.
     */
    public static final class ObservedScopeMap {
        public final Function1<Object, Object> onChanged;
        public final MutableScatterSet<Object> invalidated = new MutableScatterSet<>();
        public Object currentScope;
        public int currentToken;
        public MutableObjectIntMap<Object> currentScopeReads;
        public final HashMap<Object, MutableObjectIntMap<Object>> scopeToValues = new HashMap<>();

        public ObservedScopeMap(Function1<Object, Object> onChanged) {
            this.onChanged = onChanged;
        }

        /** Records that scope read value in the read pass numbered token. */
        public void recordRead(Object value, int token, Object scope, MutableObjectIntMap<Object> reads) {
            reads.set(value, token);
        }
    }
}
