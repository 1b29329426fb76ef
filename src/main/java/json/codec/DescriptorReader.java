package json.codec;

import v5.l_2;

public final class DescriptorReader {
    public boolean absent;
    public final a7.d_2 delegate;

    public DescriptorReader(Y6.d_2 descriptor) {
        l_2.e(descriptor, "descriptor");
        // The delegate's callback is bound to this instance's readIfAbsent, which takes a
        // descriptor and an element index and returns a boolean.
        this.delegate = new a7.d_2(descriptor, this::readIfAbsent);
    }

    // A required element that was not read counts as absent when its type is nullable, so it can be
    // read as null.
    private boolean readIfAbsent(kotlinx.serialization.descriptors.SerialDescriptor descriptor, int index) {
        this.absent = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable();
        return this.absent;
    }
}
