// Stands in for kotlin-reflect's KotlinType (kotlin.reflect.jvm.internal.impl.types.KotlinType, R8 name y6.w_2),
// wrapping the real one: H0() is getConstructor(), whose c() is getDeclarationDescriptor() (a class comes back
// as J5.e_2, a type parameter as J5.T_2).
package y6;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

public final class w_2 {
    public final KotlinType type;

    public w_2(KotlinType type) {
        this.type = type;
    }

    public Constructor H0() {
        return new Constructor(type.getConstructor());
    }

    public static final class Constructor {
        private final TypeConstructor constructor;

        Constructor(TypeConstructor constructor) {
            this.constructor = constructor;
        }

        public Object c() {
            ClassifierDescriptor descriptor = constructor.getDeclarationDescriptor();
            if (descriptor instanceof ClassDescriptor) {
                return new J5.e_2((ClassDescriptor) descriptor);
            }
            if (descriptor instanceof TypeParameterDescriptor) {
                return new J5.T_2((TypeParameterDescriptor) descriptor);
            }
            return descriptor;
        }
    }
}
