// Stand-in for the timeout the app's code passes to OkHttp's builder: OkHttp's default, 10 (seconds).
package httputil;

public final class Timeouts {
    private Timeouts() {
    }

    public static int defaultDuration() {
        return 10;
    }
}
