// Stands in for a Compose CompositionLocal holder: LOCAL = staticCompositionLocalOf { ... } whose
// default factory is ServiceProvider(13).
package overlay;

import app.lambda.ServiceProvider;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public final class OverlayLocals {
    public static final StaticProvidableCompositionLocal LOCAL = new StaticProvidableCompositionLocal(new ServiceProvider(13));

    private OverlayLocals() {
    }
}
