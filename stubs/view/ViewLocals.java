// Stands in for a Compose CompositionLocal holder: LOCAL = staticCompositionLocalOf { ... } whose
// default factory is ServiceProvider(26).
package view;

import app.lambda.ServiceProvider;
import app.lambda.StaticLocal;

public final class ViewLocals {
    public static final StaticLocal LOCAL = new StaticLocal(new ServiceProvider(26));

    private ViewLocals() {
    }
}
