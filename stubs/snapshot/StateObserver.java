// Stands in for Compose's SnapshotStateObserver(onChangedExecutor): keeps the executor it is given
// and a started flag that start() sets. It observes no state, so the executor is never called.
package snapshot;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateObserver {
    public final Function1<Function0<?>, ?> onChangedExecutor;
    public boolean started;

    public StateObserver(Function1<Function0<?>, ?> onChangedExecutor) {
        this.onChangedExecutor = onChangedExecutor;
    }

    public void start() {
        started = true;
    }
}
