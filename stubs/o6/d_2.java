// Stands in for kotlin-reflect's DescriptorUtilsKt (resolve.descriptorUtil, R8 name o6.d_2): g is fqNameSafe.
package o6;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

public final class d_2 {
    private d_2() {
    }

    public static FqName g(J5.e_2 descriptor) {
        return DescriptorUtilsKt.getFqNameSafe(descriptor.descriptor);
    }
}
