// Stand-in for kotlin's Result.throwOnFailure under the name result.ResultChecks: rethrows the
// exception of a failed result, lets any other value pass.
package result;

public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwIfFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
