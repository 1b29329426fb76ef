package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import v5.u_2;

/**
 * Called when a drag starts: clears the shared flag, so this drag may change the page once.
 */
public final class DragStartAction implements Function1 {
    public final int index;
    public final u_2 flagHolder;

    public DragStartAction(u_2 flagHolder, int index) {
        this.index = index;
        this.flagHolder = flagHolder;
    }

    @Override
    public final Object invoke(Object offset) {
        this.flagHolder.s = false;
        return Unit.INSTANCE;
    }
}
