// Stand-in for androidx.compose.runtime.BroadcastFrameClock, for its frame channel: awaiters wait for
// the next frame; send(frame) hands the frame callback every awaiter and clears them.
package androidx.compose.runtime;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BroadcastFrameClock {
    private final List<Function1<Long, ?>> awaiters = new ArrayList<>();

    public synchronized void await(Function1<Long, ?> onFrame) {
        awaiters.add(onFrame);
    }

    public synchronized boolean hasAwaiters() {
        return !awaiters.isEmpty();
    }

    @SuppressWarnings("unchecked")
    public void send(Object frame) {
        List<Function1<Long, ?>> current;
        synchronized (this) {
            current = new ArrayList<>(awaiters);
            awaiters.clear();
        }
        for (Function1<Long, ?> awaiter : current) {
            ((Function1<Object, ?>) frame).invoke(awaiter);
        }
    }
}
