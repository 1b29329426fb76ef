// Stand-in for Compose UI's ViewFactoryHolder (behind AndroidView), named LayoutNodeBuilder in the
// tree: makes the view from its factory, restores the view state saved under the composite key, and
// gives the layout node that holds the view.
package app.ui.node

import android.content.Context
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import app.lambda.ParentContext
import app.state.StateRegistry

class LayoutNodeBuilder(
    context: Context,
    factory: (Context) -> View,
    private val parent: ParentContext,
    private val registry: StateRegistry,
    private val compositeKeyHash: Int,
    private val owner: Owner,
) {
    val view: View = factory(context)
    private val node = LayoutNode("AndroidView")

    init {
        @Suppress("UNCHECKED_CAST")
        (registry.consumeRestored(compositeKeyHash.toString()) as? SparseArray<Parcelable>)?.let { view.restoreHierarchyState(it) }
        node.attributes["view"] = view.javaClass.simpleName
        node.attributes["key"] = compositeKeyHash
    }

    fun getLayoutNode(): LayoutNode = node
}
