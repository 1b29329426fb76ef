// Stands in for Compose's StaticProvidableCompositionLocal (staticCompositionLocalOf { default }):
// the app only creates it and holds it; the default factory is taken but not kept.
package app.lambda;

import kotlin.jvm.functions.Function0;

public final class StaticLocal {
    public StaticLocal(Function0<?> defaultFactory) {
    }
}
