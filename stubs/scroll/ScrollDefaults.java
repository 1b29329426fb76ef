// Stands in for a Compose foundation scroll defaults holder whose class initialisation
// ServiceProvider(24) triggers; the tree does not give the constant's value, so it is 0.
package scroll;

public final class ScrollDefaults {
    public static final float DEFAULT_SIZE = 0f;

    private ScrollDefaults() {
    }
}
