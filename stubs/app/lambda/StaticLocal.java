// Stands in for Compose's StaticProvidableCompositionLocal (staticCompositionLocalOf { default }):
// holds the default factory and computes the default value from it when asked.
package app.lambda;

import kotlin.jvm.functions.Function0;

public final class StaticLocal {
    public final Function0<?> defaultFactory;

    public StaticLocal(Function0<?> defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    public Object defaultValue() {
        return defaultFactory.invoke();
    }
}
