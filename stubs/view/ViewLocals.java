// Stands in for a Compose CompositionLocal holder: LOCAL = staticCompositionLocalOf { ... } whose
// default factory is ServiceProvider(26).
package view;

import app.lambda.ServiceProvider;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public final class ViewLocals {
    public static final StaticProvidableCompositionLocal LOCAL = new StaticProvidableCompositionLocal(new ServiceProvider(26));

    private ViewLocals() {
    }
}
