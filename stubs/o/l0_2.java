// Stands in for a Compose foundation composition-local holder (R8 name o.l0_2); its local a has no
// default value (null when nothing provides it).
package o;

public final class l0_2 {
    public static final androidx.compose.runtime.CompositionLocal<Object> a = new androidx.compose.runtime.CompositionLocal<Object>(() -> null) {
    };

    private l0_2() {
    }
}
