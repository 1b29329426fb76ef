package errors;

/** Builds a log message: the given prefix followed by the exception's message. */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String appendMessage(Throwable e, StringBuilder prefix) {
        return prefix.append(e.getMessage()).toString();
    }
}
