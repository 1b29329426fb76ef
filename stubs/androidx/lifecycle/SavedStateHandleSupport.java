// Stands in for androidx.lifecycle's SavedStateHandleSupport: getSavedStateHandlesVM(owner) =
// savedStateHandlesVM, the owner's SavedStateHandlesVM, created in its ViewModelStore on first use.
package androidx.lifecycle;

public final class SavedStateHandleSupport {
    private SavedStateHandleSupport() {
    }

    public static final class SavedStateHandlesVM extends ViewModel {
    }

    public static SavedStateHandlesVM getSavedStateHandlesVM(ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner).get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM.class);
    }
}
