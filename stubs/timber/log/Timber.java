// Stands in for timber.log.Timber (its published artifact is an AAR): e(t, message), e(message) and w(message)
// write through android.util.Log under the calling class's name.
package timber.log;

import android.util.Log;

public final class Timber {
    private static final int MAX_TAG_LENGTH = 23;

    private Timber() {
    }

    public static void e(Throwable t, String message) {
        Log.e(tag(), message, t);
    }

    public static void e(String message) {
        Log.e(tag(), message);
    }

    public static void w(String message) {
        Log.w(tag(), message);
    }

    // Like Timber's DebugTree: the simple name of the first caller outside the log classes, without the
    // anonymous-class suffix, cut to 23 characters.
    static String tag() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String name = element.getClassName();
            if (name.startsWith("timber.log.")) {
                continue;
            }
            String tag = name.substring(name.lastIndexOf('.') + 1);
            int dollar = tag.indexOf('$');
            if (dollar > 0) {
                tag = tag.substring(0, dollar);
            }
            return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH) : tag;
        }
        return "Timber";
    }
}
