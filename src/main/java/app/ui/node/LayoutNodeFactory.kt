package app.ui.node

import android.content.Context
import android.view.View
import androidx.compose.ui.node.Owner
import app.lambda.ParentContext
import app.state.StateRegistry

/**
 * Holds the builder arguments; each create call builds a new LayoutNodeBuilder.
 */
internal class LayoutNodeFactory(
    private val context: Context,
    private val content: (Context) -> View,
    private val parent: ParentContext,
    private val density: StateRegistry,
    private val depth: Int,
    private val view: View
) {

    /**
     * view must be an Owner here, or the cast throws ClassCastException.
     */
    internal fun create() = LayoutNodeBuilder(
            context,
            content,
            parent,
            density,
            depth,
            view as Owner
        ).getLayoutNode()
}
