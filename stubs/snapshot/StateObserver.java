// Stands in for Compose's SnapshotStateObserver(onChangedExecutor): start() begins observing
// (here: marks it started); changes are handed to the executor.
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
