/*
 * Value type holding one integer title resource id: two steps are equal exactly when their ids
 * match, and hashCode and toString derive from that single field.
 */
package app.onboarding;

public final class OnboardingStep {
    public final int titleResId;

    public OnboardingStep(int titleResId) {
        this.titleResId = titleResId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnboardingStep) && this.titleResId == ((OnboardingStep) obj).titleResId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.titleResId);
    }

    public final String toString() {
        return "OnboardingStep(titleResId=" + this.titleResId + ')';
    }
}
