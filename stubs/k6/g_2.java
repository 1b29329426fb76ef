// Stands in for kotlin-reflect's InlineClassesUtilsKt (kotlin.reflect.jvm.internal.impl.resolve, R8 name k6.g_2):
// b is isInlineClass, f is isValueClass (of a descriptor), h is needsMfvcFlattening (of a type).
package k6;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt;

public final class g_2 {
    private g_2() {
    }

    public static boolean b(Object descriptor) {
        return InlineClassesUtilsKt.isInlineClass(unwrap(descriptor));
    }

    public static boolean f(Object descriptor) {
        return InlineClassesUtilsKt.isValueClass(unwrap(descriptor));
    }

    public static boolean h(y6.w_2 type) {
        return InlineClassesUtilsKt.needsMfvcFlattening(type.type);
    }

    private static DeclarationDescriptor unwrap(Object descriptor) {
        if (descriptor instanceof J5.e_2) {
            return ((J5.e_2) descriptor).descriptor;
        }
        if (descriptor instanceof J5.T_2) {
            return ((J5.T_2) descriptor).descriptor;
        }
        return (DeclarationDescriptor) descriptor;
    }
}
