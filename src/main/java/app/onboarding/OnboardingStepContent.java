package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the onboarding content chosen by mode through OnboardingPager.pageContent.
 */
public final class OnboardingStepContent implements Function2 {
    public final int mode;

    public OnboardingStepContent(int mode, int flags) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        F.s_2 composer = (F.s_2) obj;
        OnboardingPager.pageContent(this.mode, composer, F.k_2.z(1));
        return Unit.INSTANCE;
    }
}
