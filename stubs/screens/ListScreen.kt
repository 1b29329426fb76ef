// Stand-in for the unidentified list composable that DispatchFunction tag 3 renders
// (screens.ListScreen.render): a Column with one Text per item from the state's first visible index.
package screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.LayoutNode
import app.lambda.ComposeSession

object ListScreen {
    @JvmStatic fun render(items: List<*>, state: state.ScreenState, composer: ComposeSession, changed: Int) {
        val c = composer as Composer
        c.startNode(LayoutNode("Column"))
        for (item in items.drop(state.firstVisibleItemIndex)) c.emit(LayoutNode("Text").withText(item.toString()))
        c.endNode()
    }
}
