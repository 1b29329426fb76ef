package app.lambda;

import async.Resumable;
import base.UnitValue;
import coroutine.SuspendBlock;
import function.TwoArgFunction;
import marker.SuspendMarker;
import result.ResultChecks;

public final class ShutdownCheckCoroutine extends SuspendBlock implements TwoArgFunction {
    public Object state;

    @Override
    public final Object invoke(Object loopState, Object continuation) {
        // Each call builds a fresh instance holding this loop state and runs it at once.
        return ((ShutdownCheckCoroutine) create((LoopState) loopState, (Resumable) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Resumable create(Object loopState, Resumable continuation) {
        ShutdownCheckCoroutine shutdownCheckCoroutine = new ShutdownCheckCoroutine(2, continuation);
        shutdownCheckCoroutine.state = loopState;
        return shutdownCheckCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwIfFailure(result);
        // It never suspends and always returns a Boolean, true only when the state is ShutDown.
        return Boolean.valueOf(((LoopState) this.state) == LoopState.ShutDown);
    }

    public ShutdownCheckCoroutine(int arity, Resumable completion) {
        super(arity, completion);
    }
}
