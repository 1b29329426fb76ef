package app.resume;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CancellableContinuation;

/**
 * The action a coroutine callback hands to resumeOnce: invoke() resumes the continuation with the
 * value the callback brought (through resumeWith, so a failed Result resumes with its exception).
 * kind is the number of the callback that made it.
 */
public final class ResumeLambda implements Function0<Unit> {
    public final int kind;
    public final CancellableContinuation<Object> continuation;
    public final Object value;

    public ResumeLambda(int kind, CancellableContinuation<Object> continuation, Object value) {
        this.kind = kind;
        this.continuation = continuation;
        this.value = value;
    }

    @Override
    public Unit invoke() {
        this.continuation.resumeWith(this.value);
        return Unit.INSTANCE;
    }
}
