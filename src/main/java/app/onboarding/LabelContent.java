/*
 * Holds a text style, a color and a callback so that a later call to OnboardingPages.doneLabel can
 * run as a two-argument function of composer and change flags.
 */
package app.onboarding;

import C0.L_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Wraps OnboardingPages.doneLabel with style, color and the content callback under fixed flags 385.
 */
public final class LabelContent implements Function2 {
    public final L_2 style;
    public final long color;
    public final Function0 content;

    /**
     * The flags argument is not stored; invoke passes its own fixed value every time.
     */
    public LabelContent(L_2 style, long color, Function0 content, int flags) {
        this.style = style;
        this.color = color;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        OnboardingPages.doneLabel(this.style, this.color, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
