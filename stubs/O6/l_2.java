// Stands in for an unidentified library factory (R8 name O6.l_2): a(value) wraps value in a p.P_2.
package O6;

public final class l_2 {
    private l_2() {
    }

    public static p.P_2 a(Object value) {
        return new p.P_2(value);
    }
}
