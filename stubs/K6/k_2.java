// Stands in for kotlin.text.StringsKt (R8 name K6.k_2): P(s) is toIntOrNull(s).
package K6;

import kotlin.text.StringsKt;

public final class k_2 {
    private k_2() {
    }

    public static Integer P(String value) {
        return StringsKt.toIntOrNull(value);
    }
}
