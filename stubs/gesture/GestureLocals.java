// Stands in for a Compose CompositionLocal holder: LOCAL = compositionLocalOf { ... } whose default
// factory is ServiceProvider(21).
package gesture;

import app.lambda.ServiceProvider;
import app.lambda.WrappedProvider;

public final class GestureLocals {
    public static final WrappedProvider LOCAL = new WrappedProvider(new ServiceProvider(21));

    private GestureLocals() {
    }
}
