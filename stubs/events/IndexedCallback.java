// Stands in for an R8-merged Compose lambda class (kind 13: the on-changed executor handed to
// SnapshotStateObserver, which runs each change callback at once).
package events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedCallback implements Function1<Function0<?>, Unit> {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Function0<?> callback) {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
