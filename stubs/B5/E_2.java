// Stand-in for the R8-merged static holder B5.E_2. Its member f =
// androidx.core ContextCompat.checkSelfPermission; t = kotlin-reflect TypeUtilsKt.getRepresentativeUpperBound
// (types.typeUtil), over the y6.w_2 / J5.T_2 wrappers. Other members of this merged holder belong to their libraries.
package B5;

import android.content.Context;
import android.os.Process;

public final class E_2 {
    private E_2() {
    }

    public static int f(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static y6.w_2 t(J5.T_2 typeParameter) {
        return new y6.w_2(kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt.getRepresentativeUpperBound(typeParameter.descriptor));
    }
}
