// Stand-in for R8's outlined hashCode steps (util.HashCodes), as a data class's generated hashCode
// computes them: mixInt = (acc + v) * m, mixString = (acc + (s == null ? 0 : s.hashCode())) * m.
package util;

public final class HashCodes {
    private HashCodes() {
    }

    public static int mixInt(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    public static int mixString(int acc, String value, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
