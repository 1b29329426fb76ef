// Stands in for the Compose foundation copy of o.s_2's four fields (R8 name o.r_2, unidentified).
package o;

public final class r_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public r_2(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
