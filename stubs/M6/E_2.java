// Stands in for kotlinx.coroutines.Dispatchers (R8 name M6.E_2): a is Dispatchers.Default.
package M6;

public final class E_2 {
    public static final T6.e_2 a = T6.e_2.INSTANCE;

    private E_2() {
    }
}
