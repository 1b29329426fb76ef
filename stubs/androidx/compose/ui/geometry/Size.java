// Stands in for androidx.compose.ui.geometry.Size boxed: packedValue holds the packed float
// bits (width upper 32, height lower 32); isEmpty(packedValue) is Size.isEmpty (width or height <= 0).
package androidx.compose.ui.geometry;

public final class Size {
    public final long packedValue;

    public Size(long packedValue) {
        this.packedValue = packedValue;
    }

    public static boolean isEmpty(long packedValue) {
        float width = Float.intBitsToFloat((int) (packedValue >> 32));
        float height = Float.intBitsToFloat((int) packedValue);
        return width <= 0f || height <= 0f;
    }
}
