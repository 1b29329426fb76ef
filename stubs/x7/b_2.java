// Stands in for timber.log.Timber.Tree/Forest (R8 name x7.b_2), whose published artifact is an AAR: c(t, m) is
// e(t, m), b(m) is e(m), k(m) is w(m); each writes through android.util.Log under the calling class's name.
package x7;

import android.util.Log;

public class b_2 {
    private static final int MAX_TAG_LENGTH = 23;

    public void c(Throwable t, String message) {
        Log.e(tag(), message, t);
    }

    public void b(String message) {
        Log.e(tag(), message);
    }

    public void k(String message) {
        Log.w(tag(), message);
    }

    // Like Timber's DebugTree: the simple name of the first caller outside the log classes, without the
    // anonymous-class suffix, cut to 23 characters.
    static String tag() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String name = element.getClassName();
            if (name.startsWith("x7.") || name.startsWith("timber.log.")) {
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
