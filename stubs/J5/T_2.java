// Stands in for kotlin-reflect's TypeParameterDescriptor (R8 name J5.T_2), wrapping the real one.
package J5;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

public final class T_2 {
    public final TypeParameterDescriptor descriptor;

    public T_2(TypeParameterDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
