// Stands in for Compose's StaticProvidableCompositionLocal (staticCompositionLocalOf { default }):
// the app only creates it and holds it; the default factory is taken but not kept.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

public final class StaticProvidableCompositionLocal {
    public StaticProvidableCompositionLocal(Function0<?> defaultFactory) {
    }
}
