// Stand-in for androidx.compose.ui.node.ComposeUiNode, for its Companion: Constructor makes a node,
// the setters fill it (SetModifier, SetResolvedCompositionLocals, SetMeasurePolicy, SetCompositeKeyHash,
// ApplyOnDeactivatedNodeAssertion). The measure policy names the node.
package androidx.compose.ui.node

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

interface ComposeUiNode {
    companion object {
        val Constructor: () -> LayoutNode = { LayoutNode("Layout") }
        val SetModifier: Function2<LayoutNode, Any?, Unit> = { node, value -> node.modifier = value as Modifier }
        val SetResolvedCompositionLocals: Function2<LayoutNode, Any?, Unit> = { _, _ -> }
        val SetMeasurePolicy: Function2<LayoutNode, Any?, Unit> = { node, value -> node.kind = (value as MeasurePolicy).name }
        val SetCompositeKeyHash: Function2<LayoutNode, Any?, Unit> = { _, _ -> }
        val ApplyOnDeactivatedNodeAssertion: Function1<LayoutNode, Unit> = { node -> check(node.parent != null) { "node is not attached" } }
    }
}
