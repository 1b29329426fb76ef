// Stands in for androidx.compose.runtime.collection.MutableVector (R8 name H.e_2): s = content,
// u = size.
package H;

public final class e_2 {
    public Object[] s;
    public int u;

    public e_2(Object[] content, int size) {
        this.s = content;
        this.u = size;
    }
}
