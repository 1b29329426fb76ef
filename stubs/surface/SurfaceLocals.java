// Stands in for a Compose CompositionLocal holder: LOCAL = staticCompositionLocalOf { ... } whose
// default factory is ServiceProvider(14).
package surface;

import app.lambda.ServiceProvider;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public final class SurfaceLocals {
    public static final StaticProvidableCompositionLocal LOCAL = new StaticProvidableCompositionLocal(new ServiceProvider(14));

    private SurfaceLocals() {
    }
}
