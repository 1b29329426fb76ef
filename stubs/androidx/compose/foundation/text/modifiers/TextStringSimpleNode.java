// Stands in for Compose foundation's TextStringSimpleNode as SwitchTask's default
// case uses it: textSubstitution, cleared before the node is invalidated.
package androidx.compose.foundation.text.modifiers;

public final class TextStringSimpleNode extends androidx.compose.ui.Modifier.Node {
    public Object textSubstitution;
}
