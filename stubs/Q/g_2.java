// Stands in for androidx.compose.runtime.saveable.Saver (R8 name Q.g_2): a(scope, value) = save.
package Q;

public interface g_2 {
    Object a(b_2 scope, Object value);
}
