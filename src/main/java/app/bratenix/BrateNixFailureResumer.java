package app.bratenix;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CancellableContinuation;

/**
 * invoke() resumes the continuation with a failed Result of the stored exception. It does not read
 * stateIndex.
 */
public final class BrateNixFailureResumer implements Function0<Unit> {
    public final int stateIndex;
    public final CancellableContinuation<Object> continuation;
    public final Exception exception;

    public BrateNixFailureResumer(CancellableContinuation<Object> continuation, Exception exception, int stateIndex) {
        this.stateIndex = stateIndex;
        this.continuation = continuation;
        this.exception = exception;
    }

    @Override
    public Unit invoke() {
        this.continuation.resumeWith(ResultKt.createFailure(this.exception));

        return Unit.INSTANCE;
    }
}
