// Stand-in for the R8-merged lambda of Compose's BroadcastFrameClock.sendFrame under the name
// SendFrameLambda (kind, frameTimeNanos): given a frame awaiter, it resumes it with the frame time.
package app.lambda;

import kotlin.jvm.functions.Function1;

public final class SendFrameLambda implements Function1<Object, Object> {
    public final int kind;
    public final long frameTimeNanos;

    public SendFrameLambda(int kind, long frameTimeNanos) {
        this.kind = kind;
        this.frameTimeNanos = frameTimeNanos;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object awaiter) {
        return ((Function1<Long, Object>) awaiter).invoke(frameTimeNanos);
    }
}
