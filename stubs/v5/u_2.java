// Stands in for kotlin.jvm.internal.Ref.BooleanRef (R8 name v5.u_2); field s is its element.
package v5;

public final class u_2 {
    public boolean s;
}
