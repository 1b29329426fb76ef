// Stands in for kotlinx.serialization.json.internal.CharArrayPoolBase, which R8 moved under this DataStore-looking
// name (it is not DataStore): t holds the pooled arrays.
package androidx.datastore.preferences.protobuf;

public class j_2 {
    public i5.j_2 t;
}
