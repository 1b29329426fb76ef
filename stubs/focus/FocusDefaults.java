// Stands in for the Compose focus default object ServiceProvider gives for ids above 28 (a
// stateless singleton).
package focus;

public final class FocusDefaults {
    public static final FocusDefaults DEFAULT = new FocusDefaults();

    private FocusDefaults() {
    }
}
