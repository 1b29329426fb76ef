package app.onboarding;

/**
 * Draws the onboarding content chosen by mode through p3.e_2.b.
 */
public final class OnboardingStepContent implements u5.n_2 {
    public final int mode;

    public OnboardingStepContent(int mode, int flags) {
        this.mode = mode;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        F.s_2 composer = (F.s_2) obj;
        p3.e_2.b(this.mode, composer, F.k_2.z(1));
        return h5.q_2.a;
    }
}
