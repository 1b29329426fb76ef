/*
 * Carries an exception and the continuation waiting on it, so the failure can be delivered later
 * through a Function0 call.
 */
package app.bratenix;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CancellableContinuation;

/**
 * invoke() resumes the continuation with a failed Result of the stored exception.
 */
public final class BrateNixExceptionResumer implements Function0<Unit> {
    public final CancellableContinuation<Object> continuation;
    public final Exception exception;

    public BrateNixExceptionResumer(CancellableContinuation<Object> continuation, Exception exception) {
        this.continuation = continuation;
        this.exception = exception;
    }

    @Override
    public Unit invoke() {
        // A failure Result makes the suspended call in the waiting coroutine throw this exception
        // when it continues.
        this.continuation.resumeWith(ResultKt.createFailure(this.exception));

        return Unit.INSTANCE;
    }
}
