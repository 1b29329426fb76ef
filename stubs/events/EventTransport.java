// Stand-in for the frame channel of Compose's BroadcastFrameClock under the name events.EventTransport:
// awaiters wait for the next frame; send(frame) hands the frame callback every awaiter and clears them.
package events;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EventTransport {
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
