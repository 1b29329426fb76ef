// Stands in for Compose runtime-saveable's SaveableHolder (R8 name Q.b_2) as SwitchTask case 3 uses
// it: the saver s and the current value v.
package Q;

public final class b_2 {
    public g_2 s;
    public Object v;

    public b_2(g_2 saver, Object value) {
        this.s = saver;
        this.v = value;
    }
}
