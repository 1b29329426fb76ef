package app.ui.node

import android.content.Context
import android.view.View
import app.lambda.ParentContext
import app.state.StateRegistry
import s0.k0_2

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
     * view must be a k0_2 here, or the cast throws ClassCastException.
     */
    internal fun create() = LayoutNodeBuilder(
            context,
            content,
            parent,
            density,
            depth,
            view as k0_2
        ).getLayoutNode()
}
