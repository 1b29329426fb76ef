/*
 * Adapts one onboarding page to a Function2 of Composer and changed flags, so a page body can be
 * passed where composable content is expected. The page, style and colour are fixed when the
 * object is built, and invoke draws the matching OnboardingPages block with them.
 */
package app.onboarding;

import C0.L_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PageTextContent implements Function2 {
    public final int page;
    public final L_2 style;
    public final long color;

    public PageTextContent(L_2 style, long color, int flags, int page) {
        this.page = page;
        this.style = style;
        this.color = color;
    }

    /**
     * Page 0 uses battery and page 1 uses status. Every other value falls through to ready, with the
     * same style, color and flags.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer makes this cast throw ClassCastException.
        Composer composer = (Composer) composerArg;
        // page never changes after construction, so each instance always draws the same block.
        switch (this.page) {
            case 0:
                OnboardingPages.battery(this.style, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                OnboardingPages.status(this.style, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                OnboardingPages.ready(this.style, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
