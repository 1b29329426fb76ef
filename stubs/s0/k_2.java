// Stands in for Compose ui's R8-merged node functions (R8 name s0.k_2): currentValueOf(node, local)
// (the value the node's composition provides, else null), invalidateDraw, invalidateMeasurement and
// invalidateSemantics (recorded on the node), over androidx.compose.ui.Modifier.Node.
package s0;

import androidx.compose.ui.Modifier.Node;

public final class k_2 {
    private k_2() {
    }

    public static Object currentValueOf(Node node, androidx.compose.runtime.CompositionLocal<?> local) {
        return node.providedLocals.get(local);
    }

    public static void invalidateDraw(Node node) {
        node.drawInvalidations++;
    }

    public static void invalidateMeasurement(Node node) {
        node.measureInvalidations++;
    }

    public static void invalidateSemantics(Node node) {
        node.semanticsInvalidations++;
    }
}
