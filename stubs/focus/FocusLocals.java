// Stands in for a Compose CompositionLocal holder: LOCAL = compositionLocalOf { ... } whose default
// factory is ServiceProvider(28).
package focus;

import app.lambda.ServiceProvider;
import app.lambda.WrappedProvider;

public final class FocusLocals {
    public static final WrappedProvider LOCAL = new WrappedProvider(new ServiceProvider(28));

    private FocusLocals() {
    }
}
