// Stands in for SnapshotStateObserver's ObservedScopeMap (R8 name R.t_2) as SwitchTask case 4 uses
// it: a = the on-changed callback (Function1), g = the set of changed scopes to drain.
package R;

import androidx.collection.MutableScatterSet;

import kotlin.jvm.functions.Function1;

public final class t_2 {
    public final Function1<Object, Object> a;
    public final MutableScatterSet<Object> g;

    public t_2(Function1<Object, Object> onChanged, MutableScatterSet<Object> changed) {
        this.a = onChanged;
        this.g = changed;
    }
}
