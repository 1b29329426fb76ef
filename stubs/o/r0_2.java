// Stands in for a Compose foundation modifier node (R8 name o.r0_2) holding the value read from
// o.l0_2.a (Q) and its copy (R).
package o;

public final class r0_2 extends androidx.compose.ui.Modifier.Node {
    public s_2 Q;
    public r_2 R;
}
