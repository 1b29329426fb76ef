// Stands in for androidx.savedstate's Recreator (R8-merged class K2.b_2, kind 0): the lifecycle
// observer SwitchTask case 1 attaches to a saved-state registry owner.
package K2;

public final class b_2 {
    public final g_2 owner;
    public final int kind;

    public b_2(g_2 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
