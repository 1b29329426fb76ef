// Stands in for kotlin.Result.Failure (R8 name h5.k_2), the boxed failed Result that n3.a_2.l builds;
// a caller that finds it reads it as no value.
package h5;

public final class k_2 {
    public final Throwable exception;

    public k_2(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
