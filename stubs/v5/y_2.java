// Stands in for kotlin.jvm.internal.Ref.ObjectRef (R8 name v5.y_2); field s is its element.
package v5;

public final class y_2 {
    public Object s;
}
