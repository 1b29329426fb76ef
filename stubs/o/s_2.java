// Stands in for a Compose foundation value of four fields (R8 name o.s_2, unidentified) that
// SwitchTask case 9 reads from a composition local.
package o;

public final class s_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public s_2(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
