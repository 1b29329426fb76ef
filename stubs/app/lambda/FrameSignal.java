// Stand-in for Compose's BroadcastFrameClock under the name FrameSignal: frames go out through transport.
package app.lambda;

import events.EventTransport;

public final class FrameSignal {
    public final EventTransport transport = new EventTransport();
}
