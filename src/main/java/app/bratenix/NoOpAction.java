package app.bratenix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * There are four shared instances, for indexes 0 to 3. invoke() does nothing and returns Unit,
 * whatever the index.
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
        return Unit.INSTANCE;
    }
}
