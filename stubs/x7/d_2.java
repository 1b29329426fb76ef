// Stands in for timber.log.Timber (R8 name x7.d_2): a is its Forest, which writes through android.util.Log.
package x7;

public final class d_2 {
    public static final b_2 a = new b_2();

    private d_2() {
    }
}
