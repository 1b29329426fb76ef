package app.bratenix;

/**
 * c() resumes the continuation with the value n3.a_2.l builds from the stored exception. It does
 * not read stateIndex.
 */
public final class BrateNixFailureResumer implements u5.a_2 {
    public final int stateIndex;
    public final M6.h_2 continuation;
    public final Exception exception;

    public BrateNixFailureResumer(M6.h_2 continuation, Exception exception, int stateIndex) {
        this.stateIndex = stateIndex;
        this.continuation = continuation;
        this.exception = exception;
    }

    @Override
    public Object c() {
        h5.k_2 failure = n3.a_2.l(this.exception);
        this.continuation.j(failure);

        return h5.q_2.a;
    }
}
