// Stands in for kotlinx.serialization.internal.ElementMarker (R8 name a7.d_2), handing on to the real one,
// which calls back readIfAbsent for the elements not read.
package a7;

import kotlin.jvm.functions.Function2;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ElementMarker;

public final class d_2 {
    private final ElementMarker marker;

    public d_2(SerialDescriptor descriptor, Function2<? super SerialDescriptor, ? super Integer, Boolean> readIfAbsent) {
        this.marker = new ElementMarker(descriptor, readIfAbsent);
    }

    public void mark(int index) {
        marker.mark(index);
    }

    public int nextUnmarkedIndex() {
        return marker.nextUnmarkedIndex();
    }
}
