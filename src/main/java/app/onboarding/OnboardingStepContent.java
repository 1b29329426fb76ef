/*
 * Stores a page index so that the page's content can be drawn later, when the runtime calls invoke
 * with a composer.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the content of the given onboarding page through OnboardingPager.pageContent.
 */
public final class OnboardingStepContent implements Function2 {
    public final int page;

    /**
     * Only page is kept; the flags value is dropped, and invoke passes updateChangedFlags(1) on
     * each call.
     */
    public OnboardingStepContent(int page, int flags) {
        this.page = page;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        OnboardingPager.pageContent(this.page, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
