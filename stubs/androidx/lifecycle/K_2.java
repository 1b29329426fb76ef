// Stands in for androidx.lifecycle's SavedStateHandleSupport (R8 name K_2): g(owner) =
// savedStateHandlesVM, the owner's SavedStateHandlesVM, created in its ViewModelStore on first use.
package androidx.lifecycle;

public final class K_2 {
    private K_2() {
    }

    public static final class SavedStateHandlesVM extends ViewModel {
    }

    public static SavedStateHandlesVM g(W_2 owner) {
        return new ViewModelProvider(owner).get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM.class);
    }
}
