/*
 * Packs a composable call and its arguments into a Function2 that the runtime invokes with a
 * Composer and a changed value. The tag picks one of five calls: provide one local value around
 * content, provide several, invoke content with an argument, render the list screen, or render a
 * toggle. Each branch ignores the incoming changed value and passes the stored flags through
 * updateChangedFlags instead. All fields are final and set once by one of the two constructors.
 */
package app.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import screens.ListScreen;
import state.ScreenState;
import widget.ToggleWidget;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Shared two-argument composable callback; the tag selects which content is rendered.
public final class DispatchFunction implements Function2 {
    /**
     * target and owner are cast per tag: 0 ProvidedValue/ComposableLambda, 1
     * ProvidedValue[]/ComposableLambda, 2 any argument/ComposableLambda, 3 List/ScreenState, other
     * ToggleWidget/Boolean.
     */
    public final Object target;
    /**
     * Changed-bits captured when the callback was built; reused on every invocation.
     */
    public final int flags;
    public final Object owner;
    public final int tag;

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.tag) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changed).getClass();
                // ORing 1 into the stored flags before updateChangedFlags sets the low bit on every
                // re-invocation.
                CompositionLocalKt.CompositionLocalProvider((ProvidedValue) this.target, (ComposableLambda) this.owner, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changed).getClass();
                ProvidedValue[] providedValues = (ProvidedValue[]) this.target;
                CompositionLocalKt.CompositionLocalProvider(providedValues, (ComposableLambda) this.owner, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changed).intValue();
                Object argument = this.target;
                ((ComposableLambda) this.owner).invoke(argument, composer3, RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changed).getClass();
                ListScreen.render((List) this.target, (ScreenState) this.owner, composer4, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changed).getClass();
                // For the default tag, owner carries the checked state and target is the widget
                // that renders it.
                Boolean checked = (Boolean) this.owner;
                ((ToggleWidget) this.target).render(checked, composer5, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor; any tag outside 0 to 3 falls to the toggle branch in invoke.
     */
    public DispatchFunction(int flags, int tag, Object target, Object owner) {
        this.tag = tag;
        this.target = target;
        this.owner = owner;
        this.flags = flags;
    }

    /**
     * Shortcut for tag 2. The content lambda is stored as owner and its single argument as target.
     */
    public DispatchFunction(ComposableLambda content, Object target, int flags) {
        this.tag = 2;
        this.owner = content;
        this.target = target;
        this.flags = flags;
    }
}
