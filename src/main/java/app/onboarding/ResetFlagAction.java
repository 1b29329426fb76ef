/*
 * Callback that clears a shared BooleanRef flag; index 0 and any other index behave the same,
 * since both switch branches set the flag to false and return Unit.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class ResetFlagAction implements Function0 {
    public final int index;
    public final BooleanRef flagHolder;

    public ResetFlagAction(BooleanRef flagHolder, int index) {
        this.index = index;
        this.flagHolder = flagHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.flagHolder.element = false;
                return Unit.INSTANCE;
            default:
                this.flagHolder.element = false;
                return Unit.INSTANCE;
        }
    }
}
