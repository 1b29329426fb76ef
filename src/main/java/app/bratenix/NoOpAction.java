package app.bratenix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * There are four shared instances, for indexes 0 to 3. Every branch of invoke() does the same thing
 * and returns Unit.
 */
public final class NoOpAction implements Function0<Unit> {
    public static final NoOpAction firstStep = new NoOpAction(0);
    public static final NoOpAction secondStep = new NoOpAction(1);
    public static final NoOpAction thirdStep = new NoOpAction(2);
    public static final NoOpAction fourthStep = new NoOpAction(3);

    public final int stepIndex;

    public NoOpAction(int stepIndex) {
        this.stepIndex = stepIndex;
    }

    @Override
    public Unit invoke() {
        // Any index other than 0, 1 or 2 runs the last branch, so an index of 7 behaves like
        // fourthStep.
        switch (this.stepIndex) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
            default:
                return Unit.INSTANCE;
        }
    }
}
