// Stands in for Compose runtime's SnapshotStateObserver (R8 name R.u_2) as SwitchTask case 4 uses it:
// g = lock, c = sending-notifications flag, f = the scope maps, a() = drain pending changes into
// the maps and tell whether any were found (here: takes the queued pending flags one at a time).
package R;

import androidx.compose.runtime.collection.MutableVector;

import java.util.ArrayDeque;

public final class u_2 {
    public final Object g = new Object();
    public boolean c;
    public final MutableVector f;
    public final ArrayDeque<Boolean> pending = new ArrayDeque<>();

    public u_2(MutableVector scopeMaps) {
        this.f = scopeMaps;
    }

    public boolean a() {
        Boolean next = pending.poll();
        return next != null && next;
    }
}
