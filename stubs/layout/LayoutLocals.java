// Stands in for a Compose CompositionLocal holder: LOCAL = compositionLocalOf { ... } whose default
// factory is ServiceProvider(27).
package layout;

import app.lambda.ServiceProvider;
import app.lambda.WrappedProvider;

public final class LayoutLocals {
    public static final WrappedProvider LOCAL = new WrappedProvider(new ServiceProvider(27));

    private LayoutLocals() {
    }
}
