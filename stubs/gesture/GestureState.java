// Stands in for a Compose foundation gesture state object that ServiceProvider(22) creates fresh on
// each call.
package gesture;

public final class GestureState {
}
