// Stand-in for androidx.compose.ui.ComposedModifierKt (materialize = Composer.materialize): there are
// no composed modifiers here, so the modifier comes back as is.
package androidx.compose.ui;

public final class ComposedModifierKt {
    private ComposedModifierKt() {
    }

    public static Modifier materialize(androidx.compose.runtime.Composer composer, Modifier modifier) {
        return modifier;
    }
}
