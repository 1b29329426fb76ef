// Stands in for an R8 outline (R8 name E2.a_2): o(sb, i, c) is sb.append(i).append(c).toString().
package E2;

public final class a_2 {
    private a_2() {
    }

    public static String o(StringBuilder sb, int value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
