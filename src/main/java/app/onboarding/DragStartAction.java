package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * Called when a drag starts: clears the shared flag, so this drag may change the page once.
 */
public final class DragStartAction implements Function1 {
    public final int index;
    public final BooleanRef flagHolder;

    public DragStartAction(BooleanRef flagHolder, int index) {
        this.index = index;
        this.flagHolder = flagHolder;
    }

    @Override
    public final Object invoke(Object offset) {
        this.flagHolder.element = false;
        return Unit.INSTANCE;
    }
}
