// Stands in for androidx.savedstate.SavedStateRegistryOwner as SwitchTask case 1
// uses it: its lifecycle, to which observers are added with addObserver(observer) (Lifecycle.addObserver).
package androidx.savedstate;

import java.util.ArrayList;
import java.util.List;

public interface SavedStateRegistryOwner {
    Lifecycle getLifecycle();

    final class Lifecycle {
        public final List<Object> observers = new ArrayList<>();

        public void addObserver(Object observer) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }
    }
}
