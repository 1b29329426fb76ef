// Stands in for Compose runtime's composeImmediateRuntimeError(message) (in ComposerKt): throws
// IllegalStateException with the Compose runtime's message prefix.
package androidx.compose.runtime;

public final class ComposerKt {
    private ComposerKt() {
    }

    public static void composeImmediateRuntimeError(String message) {
        throw new IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose "
                + "internal runtime API (" + message + "). Please report to Google or use "
                + "https://goo.gle/compose-feedback");
    }
}
