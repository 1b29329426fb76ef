// Stands in for an unidentified library holder (R8 name O6.e_2) whose t() gives the value that
// SwitchTask case 10 hands to O6.l_2.a.
package O6;

public final class e_2 {
    private final Object value;

    public e_2(Object value) {
        this.value = value;
    }

    public Object t() {
        return value;
    }
}
