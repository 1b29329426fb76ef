/*
 * Handles a Throwable for a pending get query by calling BrateNixQueryCoroutine.resumeOnce with
 * the lock, isCompleted flag, continuation and callback holder given to its constructor.
 */
package app.bratenix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Passes NoOpAction.firstStep to BrateNixQueryCoroutine.resumeOnce. The throwable is not
 * forwarded.
 */
public final class GetBrateNixFallbackHandler implements Function1<Throwable, Unit> {
    public final CoroutineScope lock;
    public final Ref.BooleanRef isCompleted;
    public final CancellableContinuation<Object> continuation;
    public final Ref.ObjectRef<Object> callback;

    public GetBrateNixFallbackHandler(CancellableContinuation<Object> continuation, CoroutineScope lock, Ref.BooleanRef isCompleted, Ref.ObjectRef<Object> callback) {
        this.lock = lock;
        this.isCompleted = isCompleted;
        this.continuation = continuation;
        this.callback = callback;
    }

    // The bridge invoke(Object) casts its argument to Throwable, so anything else throws
    // ClassCastException.
    @Override
    public Unit invoke(Throwable throwable) {
        // NoOpAction.firstStep does nothing when invoked, so any effect of this call comes from
        // resumeOnce and the shared state it is given.
        BrateNixQueryCoroutine.resumeOnce(this.lock, this.isCompleted, this.continuation, this.callback, NoOpAction.firstStep);

        return Unit.INSTANCE;
    }
}
