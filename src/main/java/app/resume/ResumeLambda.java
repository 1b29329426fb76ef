package app.resume;

/**
 * The action a coroutine callback hands to resumeOnce: c() resumes the continuation with the value
 * the callback brought (through M6.h_2.j, so a failure holder resumes with its exception). kind is
 * the number of the callback that made it.
 */
public final class ResumeLambda implements u5.a_2 {
    public final int kind;
    public final M6.h_2 continuation;
    public final Object value;

    public ResumeLambda(int kind, M6.h_2 continuation, Object value) {
        this.kind = kind;
        this.continuation = continuation;
        this.value = value;
    }

    @Override
    public Object c() {
        this.continuation.j(this.value);
        return h5.q_2.a;
    }
}
