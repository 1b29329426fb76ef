// Stand-in for the unidentified list composable that DispatchFunction tag 3 renders
// (screens.ListScreen.render): a Column with one Text per item from the state's first visible index.
package screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.LayoutNode

object ListScreen {
    @JvmStatic fun render(items: List<*>, state: state.ScreenState, composer: Composer, changed: Int) {
        composer.startNode(LayoutNode("Column"))
        for (item in items.drop(state.firstVisibleItemIndex)) composer.emit(LayoutNode("Text").withText(item.toString()))
        composer.endNode()
    }
}
