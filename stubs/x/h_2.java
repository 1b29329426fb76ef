// Stands in for Compose foundation's TextStringSimpleNode (R8 name x.h_2) as SwitchTask's default
// case uses it: Q = the text substitution, cleared before the node is invalidated.
package x;

public final class h_2 extends s0.k_2.Node {
    public Object Q;
}
