// Stands in for Compose runtime's composeImmediateRuntimeError(message): throws
// IllegalStateException with the Compose runtime's message prefix.
package app.lambda;

public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose "
                + "internal runtime API (" + message + "). Please report to Google or use "
                + "https://goo.gle/compose-feedback");
    }
}
