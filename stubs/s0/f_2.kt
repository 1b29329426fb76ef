// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion under its R8 name s0.f_2:
// b = Constructor, c = SetModifier, d = SetResolvedCompositionLocals, e = SetMeasurePolicy,
// f = SetCompositeKeyHash, g = ApplyOnDeactivatedNodeAssertion. The measure policy names the node.
package s0

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode

object f_2 {
    @JvmField val b: y_2 = y_2 { LayoutNode("Layout") }
    @JvmField val c: Function2<LayoutNode, Any?, Unit> = { node, value -> node.modifier = value as Modifier }
    @JvmField val d: Function2<LayoutNode, Any?, Unit> = { _, _ -> }
    @JvmField val e: Function2<LayoutNode, Any?, Unit> = { node, value -> node.kind = (value as q0.r_2).name }
    @JvmField val f: Function2<LayoutNode, Any?, Unit> = { _, _ -> }
    @JvmField val g: Function1<LayoutNode, Unit> = { node -> check(node.parent != null) { "node is not attached" } }
}
