package json.codec;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ElementMarker;

public final class JsonElementMarker {
    public boolean isUnmarkedNull;
    public final ElementMarker origin;

    public JsonElementMarker(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // The origin's callback is bound to this instance's readIfAbsent, which takes a
        // descriptor and an element index and returns a boolean.
        this.origin = new ElementMarker(descriptor, this::readIfAbsent);
    }

    // A required element that was not read counts as an unmarked null when its type is nullable, so it
    // can be read as null.
    private boolean readIfAbsent(SerialDescriptor descriptor, int index) {
        this.isUnmarkedNull = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable();
        return this.isUnmarkedNull;
    }
}
