// Stands in for the Compose foundation default object that GestureLocals.LOCAL provides (a
// stateless singleton).
package gesture;

public final class DefaultGesture {
    public static final DefaultGesture INSTANCE = new DefaultGesture();

    private DefaultGesture() {
    }
}
