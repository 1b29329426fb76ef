// Stands in for kotlinx.serialization.json.internal.CharArrayPoolBase, which R8 moved under this DataStore-looking
// name (it is not DataStore): t holds the pooled arrays, at most JsonPoolConfig.poolSize chars in all.
package androidx.datastore.preferences.protobuf;

import json.codec.JsonPoolConfig;

public class j_2 {
    public i5.j_2 t;
    private int charsTotal;

    /** A pooled array of at least size chars when there is one, else a new one. */
    public final char[] take(int size) {
        char[] array;
        synchronized (this) {
            array = t.removeLastOrNull();
            if (array != null) charsTotal -= array.length;
        }
        return array != null && array.length >= size ? array : new char[size];
    }

    /** Gives an array back to the pool while the pool has room for it. */
    public final void release(char[] array) {
        synchronized (this) {
            if (charsTotal + array.length < JsonPoolConfig.poolSize) {
                charsTotal += array.length;
                t.addLast(array);
            }
        }
    }
}
