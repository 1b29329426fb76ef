// Stands in for kotlin-reflect's ClassDescriptor (R8 name J5.e_2), wrapping the real one.
package J5;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public final class e_2 {
    public final ClassDescriptor descriptor;

    public e_2(ClassDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
