// Stands in for a Compose CompositionLocal holder: LOCAL = staticCompositionLocalOf { ... } whose
// default factory is ServiceProvider(15).
package surface;

import app.lambda.ServiceProvider;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public final class SurfaceStyleLocals {
    public static final StaticProvidableCompositionLocal LOCAL = new StaticProvidableCompositionLocal(new ServiceProvider(15));

    private SurfaceStyleLocals() {
    }
}
