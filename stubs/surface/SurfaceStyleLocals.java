// Stands in for a Compose CompositionLocal holder: LOCAL = staticCompositionLocalOf { ... } whose
// default factory is ServiceProvider(15).
package surface;

import app.lambda.ServiceProvider;
import app.lambda.StaticLocal;

public final class SurfaceStyleLocals {
    public static final StaticLocal LOCAL = new StaticLocal(new ServiceProvider(15));

    private SurfaceStyleLocals() {
    }
}
