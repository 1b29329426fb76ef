// Stand-in for the R8-merged static holder n3.a_2; here its Compose member t = TextUnitKt.getSp(Int)
// (the packed TextUnit). Its other member belongs to kotlin: l = kotlin.ResultKt.createFailure (the boxed
// failure h5.k_2).
package n3;

public final class a_2 {
    private a_2() {
    }

    public static long t(int value) {
        return androidx.compose.ui.unit.TextUnitKt.packSp((float) value);
    }

    public static h5.k_2 l(Throwable exception) {
        return new h5.k_2(exception);
    }
}
