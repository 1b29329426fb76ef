// Stands in for kotlin.Triple (R8 name h5.o_2): s, t, u are first, second, third.
package h5;

public final class o_2 {
    public final Object s;
    public final Object t;
    public final Object u;

    public o_2(Object first, Object second, Object third) {
        this.s = first;
        this.t = second;
        this.u = third;
    }
}
