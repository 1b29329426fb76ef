// Stands in for kotlin.jvm.internal.Ref.LongRef (R8 name v5.x_2), the holder of a packed offset; field s is its element.
package v5;

public final class x_2 {
    public long s;
}
