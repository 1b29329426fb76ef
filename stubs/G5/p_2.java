// Stands in for kotlin-reflect's StandardNames (R8 name G5.p_2): h is RESULT_FQ_NAME (kotlin.Result).
package G5;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class p_2 {
    public static final FqName h = StandardNames.RESULT_FQ_NAME;

    private p_2() {
    }
}
