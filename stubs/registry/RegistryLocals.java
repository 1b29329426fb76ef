// Stands in for a Compose CompositionLocal holder: LOCAL = staticCompositionLocalOf { ... } whose
// default factory is ServiceProvider(12).
package registry;

import app.lambda.ServiceProvider;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public final class RegistryLocals {
    public static final StaticProvidableCompositionLocal LOCAL = new StaticProvidableCompositionLocal(new ServiceProvider(12));

    private RegistryLocals() {
    }
}
