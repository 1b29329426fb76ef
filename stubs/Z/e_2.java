// Stands in for androidx.compose.ui.geometry.Size boxed (R8 name Z.e_2): a holds the packed float
// bits (width upper 32, height lower 32); e(packed) is Size.isEmpty (width or height <= 0).
package Z;

public final class e_2 {
    public final long a;

    public e_2(long packed) {
        this.a = packed;
    }

    public static boolean e(long packed) {
        float width = Float.intBitsToFloat((int) (packed >> 32));
        float height = Float.intBitsToFloat((int) packed);
        return width <= 0f || height <= 0f;
    }
}
