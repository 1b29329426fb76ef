package json.codec;

import Q0.w_2;

import v5.l_2;

public final class DescriptorReader {
    public boolean absent;
    public final a7.d_2 delegate;

    public DescriptorReader(Y6.d_2 descriptor) {
        l_2.e(descriptor, "descriptor");
        // The delegate's callback is bound to this instance's readIfAbsent, which takes a
        // descriptor and an element index and returns a boolean.
        this.delegate = new a7.d_2(descriptor, new w_2(2, this, DescriptorReader.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0, 1));
    }
}
