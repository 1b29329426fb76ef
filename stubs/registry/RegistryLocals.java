// Stands in for a Compose CompositionLocal holder: LOCAL = staticCompositionLocalOf { ... } whose
// default factory is ServiceProvider(12).
package registry;

import app.lambda.ServiceProvider;
import app.lambda.StaticLocal;

public final class RegistryLocals {
    public static final StaticLocal LOCAL = new StaticLocal(new ServiceProvider(12));

    private RegistryLocals() {
    }
}
