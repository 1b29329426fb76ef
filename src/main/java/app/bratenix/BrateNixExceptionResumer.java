package app.bratenix;

/**
 * c() resumes the continuation with the value n3.a_2.l builds from the stored exception.
 */
public final class BrateNixExceptionResumer implements u5.a_2 {
    public final M6.h_2 continuation;
    public final Exception exception;

    public BrateNixExceptionResumer(M6.h_2 continuation, Exception exception) {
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
