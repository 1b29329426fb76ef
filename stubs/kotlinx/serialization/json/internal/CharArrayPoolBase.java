// Stands in for kotlinx.serialization.json.internal.CharArrayPoolBase (R8 moved it to the DataStore-looking
// name androidx.datastore.preferences.protobuf.j_2; kotlinx-serialization-json is not in the build): arrays
// holds the pooled arrays, at most JsonPoolConfig.poolSize chars in all.
package kotlinx.serialization.json.internal;

import json.codec.JsonPoolConfig;

import kotlin.collections.ArrayDeque;

public class CharArrayPoolBase {
    public ArrayDeque<char[]> arrays;
    private int charsTotal;

    /** A pooled array of at least size chars when there is one, else a new one. */
    public final char[] take(int size) {
        char[] array;
        synchronized (this) {
            array = arrays.removeLastOrNull();
            if (array != null) charsTotal -= array.length;
        }
        return array != null && array.length >= size ? array : new char[size];
    }

    /** Gives an array back to the pool while the pool has room for it. */
    public final void release(char[] array) {
        synchronized (this) {
            if (charsTotal + array.length < JsonPoolConfig.poolSize) {
                charsTotal += array.length;
                arrays.addLast(array);
            }
        }
    }
}
