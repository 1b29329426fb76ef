// Stands in for a Compose CompositionLocal holder: LOCAL = staticCompositionLocalOf { ... } whose
// default factory is ServiceProvider(14).
package surface;

import app.lambda.ServiceProvider;
import app.lambda.StaticLocal;

public final class SurfaceLocals {
    public static final StaticLocal LOCAL = new StaticLocal(new ServiceProvider(14));

    private SurfaceLocals() {
    }
}
