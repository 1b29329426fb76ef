/*
 * Implements a suspend predicate that reports whether the Recomposer state passed in is ShutDown.
 * invoke creates a fresh instance holding that state and runs invokeSuspend at once, so the check
 * never suspends and returns a boxed Boolean.
 */
package app.lambda;

import androidx.compose.runtime.Recomposer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShutdownCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The state under test, set only by create before invokeSuspend reads it.
     */
    public Object state;

    @Override
    public final Object invoke(Object loopState, Object continuation) {
        return ((ShutdownCheckCoroutine) create((Recomposer.State) loopState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object loopState, Continuation continuation) {
        ShutdownCheckCoroutine shutdownCheckCoroutine = new ShutdownCheckCoroutine(2, continuation);
        shutdownCheckCoroutine.state = loopState;
        return shutdownCheckCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure result; otherwise it compares the
        // stored state.
        ResultKt.throwOnFailure(result);
        return Boolean.valueOf(((Recomposer.State) this.state) == Recomposer.State.ShutDown);
    }

    /**
     * Arity 2 matches the two arguments that invoke receives.
     */
    public ShutdownCheckCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }
}
