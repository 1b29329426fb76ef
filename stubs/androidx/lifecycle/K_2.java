// Stands in for androidx.lifecycle's SavedStateHandleSupport (R8 name K_2): g(owner) =
// savedStateHandlesVM, the owner's SavedStateHandlesVM, created in its ViewModelStore on first use.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class K_2 {
    private K_2() {
    }

    public static final class SavedStateHandlesVM extends ViewModel {
        public final Map<String, Object> handles = new LinkedHashMap<>();
    }

    public static SavedStateHandlesVM g(W_2 owner) {
        return new ViewModelProvider(owner).get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM.class);
    }
}
