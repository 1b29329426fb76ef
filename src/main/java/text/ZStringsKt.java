package text;

/** Builds a log message: the given prefix followed by the exception's message. */
public final class ZStringsKt {
    private ZStringsKt() {
    }

    public static String appendError(Throwable e, StringBuilder prefix) {
        return prefix.append(e.getMessage()).toString();
    }
}
