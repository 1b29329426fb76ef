// Stand-in for R8-merged Compose runtime statics F.k_2: x = Updater.set, q = Updater.set of the
// composite key hash, u = Updater.reconcile. The setters act on the node
// the composer is filling.
package F

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.LayoutNode

object k_2 {
    @JvmStatic fun x(composer: Composer, value: Any?, block: Function2<LayoutNode, Any?, Unit>) {
        block.invoke(composer.currentNode, value)
    }

    @JvmStatic fun q(composer: Composer, value: Int, block: Function2<LayoutNode, Any?, Unit>) {
        block.invoke(composer.currentNode, value)
    }

    @JvmStatic fun u(composer: Composer, block: Function1<LayoutNode, Unit>) {
        block.invoke(composer.currentNode)
    }
}
