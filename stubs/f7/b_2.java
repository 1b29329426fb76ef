// Stands in for okhttp3.internal.Util (R8 name f7.b_2): r(c) is Char.parseHexDigit(), 0..15 or -1.
package f7;

import okhttp3.internal.Util;

public final class b_2 {
    private b_2() {
    }

    public static int r(char c) {
        return Util.parseHexDigit(c);
    }
}
