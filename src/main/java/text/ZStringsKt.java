package text;

import errors.ErrorMessages;

/** Builds a log message under the name ServiceProvider calls: see ErrorMessages.appendMessage. */
public final class ZStringsKt {
    private ZStringsKt() {
    }

    public static String appendError(Throwable e, StringBuilder prefix) {
        return ErrorMessages.appendMessage(e, prefix);
    }
}
