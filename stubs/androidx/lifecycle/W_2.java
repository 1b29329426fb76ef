// Stands in for androidx.lifecycle.ViewModelStoreOwner under its R8 name W_2 (SwitchTask case 7).
package androidx.lifecycle;

public interface W_2 extends ViewModelStoreOwner {
}
