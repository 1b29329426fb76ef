// Stands in for Compose foundation's TextStringSimpleNode as SwitchTask's default
// case uses it: textSubstitution, cleared before the node is invalidated.
package androidx.compose.foundation.text.modifiers;

public final class TextStringSimpleNode extends s0.k_2.Node {
    public Object textSubstitution;
}
