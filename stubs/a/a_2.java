// Stands in for com.google.common.base.Strings (R8 name a.a_2): q(template, args) is lenientFormat.
package a;

import com.google.common.base.Strings;

public final class a_2 {
    private a_2() {
    }

    public static String q(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }
}
