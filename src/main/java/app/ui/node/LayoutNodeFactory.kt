package app.ui.node

import android.content.Context
import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.node.Owner
import androidx.compose.ui.viewinterop.ViewFactoryHolder

/**
 * Holds the builder arguments; each create call builds a new ViewFactoryHolder.
 */
internal class LayoutNodeFactory(
    private val context: Context,
    private val content: (Context) -> View,
    private val parentContext: CompositionContext,
    private val saveStateRegistry: SaveableStateRegistry,
    private val compositeKeyHash: Int,
    private val view: View
) {

    /**
     * view must be an Owner here, or the cast throws ClassCastException.
     */
    internal fun create() = ViewFactoryHolder(
            context,
            content,
            parentContext,
            saveStateRegistry,
            compositeKeyHash,
            view as Owner
        ).layoutNode
}
