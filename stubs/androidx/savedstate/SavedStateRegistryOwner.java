// Stands in for androidx.savedstate.SavedStateRegistryOwner (R8 name K2.g_2) as SwitchTask case 1
// uses it: its lifecycle, to which observers are added with a(observer) (Lifecycle.addObserver).
package K2;

import java.util.ArrayList;
import java.util.List;

public interface g_2 {
    Lifecycle getLifecycle();

    final class Lifecycle {
        public final List<Object> observers = new ArrayList<>();

        public void a(Object observer) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }
    }
}
