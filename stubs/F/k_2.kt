// Stand-in for R8-merged Compose runtime statics F.k_2: z = updateChangedFlags, x = Updater.set,
// q = Updater.set of the composite key hash, u = Updater.reconcile. The setters act on the node
// the composer is filling.
package F

import androidx.compose.ui.node.LayoutNode

object k_2 {
    /** updateChangedFlags: keeps the changed bits as given. */
    @JvmStatic fun z(flags: Int): Int = flags

    @JvmStatic fun x(composer: s_2, value: Any?, block: Function2<LayoutNode, Any?, Unit>) {
        block.invoke(composer.currentNode, value)
    }

    @JvmStatic fun q(composer: s_2, value: Int, block: Function2<LayoutNode, Any?, Unit>) {
        block.invoke(composer.currentNode, value)
    }

    @JvmStatic fun u(composer: s_2, block: Function1<LayoutNode, Unit>) {
        block.invoke(composer.currentNode)
    }
}
