// Stands in for a Compose CompositionLocal holder: LOCAL = staticCompositionLocalOf { ... } whose
// default factory is ServiceProvider(13).
package overlay;

import app.lambda.ServiceProvider;
import app.lambda.StaticLocal;

public final class OverlayLocals {
    public static final StaticLocal LOCAL = new StaticLocal(new ServiceProvider(13));

    private OverlayLocals() {
    }
}
