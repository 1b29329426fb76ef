package json.codec;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ElementMarker;

public final class DescriptorReader {
    public boolean absent;
    public final ElementMarker delegate;

    public DescriptorReader(SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        // The delegate's callback is bound to this instance's readIfAbsent, which takes a
        // descriptor and an element index and returns a boolean.
        this.delegate = new ElementMarker(descriptor, this::readIfAbsent);
    }

    // A required element that was not read counts as absent when its type is nullable, so it can be
    // read as null.
    private boolean readIfAbsent(SerialDescriptor descriptor, int index) {
        this.absent = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable();
        return this.absent;
    }
}
