// Stands in for kotlinx.serialization.json.internal.CharArrayPoolBase, which R8 moved under this DataStore-looking
// name (it is not DataStore): t holds the pooled arrays; take(size) reuses one or makes a new one, and
// releaseImpl(array) keeps it while the pooled chars stay below JsonPoolConfig.poolSize.
package androidx.datastore.preferences.protobuf;

import json.codec.JsonPoolConfig;

public class j_2 {
    public i5.j_2 t;
    private int charsTotal;

    protected char[] take(int size) {
        char[] candidate;
        synchronized (this) {
            candidate = t.removeLastOrNull();
            if (candidate != null) {
                charsTotal -= candidate.length;
            }
        }
        return candidate != null ? candidate : new char[size];
    }

    protected void releaseImpl(char[] array) {
        synchronized (this) {
            if (charsTotal + array.length >= JsonPoolConfig.poolSize) {
                return;
            }
            charsTotal += array.length;
            t.addLast(array);
        }
    }
}
