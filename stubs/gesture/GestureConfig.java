// Stands in for a Compose foundation gesture configuration created by ServiceProvider(23) with the
// value it is given.
package gesture;

public final class GestureConfig {
    public final int value;

    public GestureConfig(int value) {
        this.value = value;
    }
}
