// Stands in for an unidentified Compose foundation gestures type (R8 name p.P_2) made by O6.l_2.a.
package p;

public final class P_2 {
    public final Object value;

    public P_2(Object value) {
        this.value = value;
    }
}
