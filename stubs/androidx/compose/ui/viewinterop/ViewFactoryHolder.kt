// Stand-in for Compose UI's ViewFactoryHolder (behind AndroidView): makes the view from its factory,
// restores the view state saved under the composite key, and gives the layout node that holds the view.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner

class ViewFactoryHolder(
    context: Context,
    factory: (Context) -> View,
    private val parentContext: CompositionContext,
    private val saveStateRegistry: SaveableStateRegistry,
    private val compositeKeyHash: Int,
    private val owner: Owner,
) {
    val view: View = factory(context)
    val layoutNode = LayoutNode("AndroidView")

    init {
        @Suppress("UNCHECKED_CAST")
        (saveStateRegistry.consumeRestored(compositeKeyHash.toString()) as? SparseArray<Parcelable>)?.let { view.restoreHierarchyState(it) }
        layoutNode.attributes["view"] = view.javaClass.simpleName
        layoutNode.attributes["key"] = compositeKeyHash
    }
}
