// Stands in for timber.log.Timber (its published artifact is an AAR): e(t, message) writes through
// android.util.Log, as the tree's x7.d_2 does.
package timber.log;

public final class Timber {
    private Timber() {
    }

    public static void e(Throwable t, String message) {
        x7.d_2.a.c(t, message);
    }
}
