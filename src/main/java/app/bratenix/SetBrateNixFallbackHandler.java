package app.bratenix;

/**
 * Passes LogOnlyAction.secondStep to BrateNixSetCoroutine.resumeOnce. The throwable is not
 * forwarded.
 */
public final class SetBrateNixFallbackHandler implements u5.k_2 {
    public final M6.v_2 dispatcher;
    public final v5.u_2 scope;
    public final M6.h_2 continuation;
    public final v5.y_2 callback;

    public SetBrateNixFallbackHandler(M6.h_2 continuation, M6.v_2 dispatcher, v5.u_2 scope, v5.y_2 callback) {
        this.dispatcher = dispatcher;
        this.scope = scope;
        this.continuation = continuation;
        this.callback = callback;
    }

    @Override
    public Object a(Object obj) {
        // This cast throws ClassCastException if obj is neither null nor a Throwable.
        Throwable throwable = (Throwable) obj;

        LogOnlyAction action = LogOnlyAction.secondStep;
        BrateNixSetCoroutine.resumeOnce(this.dispatcher, this.scope, this.continuation, this.callback, action);

        return h5.q_2.a;
    }
}
