// Stand-in for androidx.compose.foundation.layout (Box, Column, Row, Spacer, size modifiers and the
// scopes): each layout records a node and runs its content once under it.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Dp

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = element("align", alignment)
}

interface ColumnScope

interface RowScope {
    /**
     * There is no check here, unlike Compose, which throws IllegalArgumentException for a weight
     * not above zero. fill is also dropped.
     */
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = element("weight", weight)
}

object BoxScopeInstance : BoxScope
object ColumnScopeInstance : ColumnScope
object RowScopeInstance : RowScope

object Arrangement {
    interface Horizontal
    interface Vertical

    class Named(val name: String) : Horizontal, Vertical {
        override fun toString() = name
    }

    val Start: Horizontal = Named("Start")
    val Top: Vertical = Named("Top")
}

private inline fun layout(kind: String, modifier: Modifier, vararg attrs: Pair<String, Any?>, content: () -> Unit) {
    val node = LayoutNode(kind)
    node.modifier = modifier
    for ((k, v) in attrs) node.attributes[k] = v
    val composer = currentComposer
    composer.startNode(node)
    content()
    composer.endNode()
}

@Composable
fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart, propagateMinConstraints: Boolean = false, content: @Composable BoxScope.() -> Unit = {}) =
    layout("Box", modifier, "contentAlignment" to contentAlignment) { BoxScopeInstance.content() }

/**
 * verticalArrangement is dropped here, while Compose uses it to place children.
 */
@Composable
fun Column(modifier: Modifier = Modifier, verticalArrangement: Arrangement.Vertical = Arrangement.Top, horizontalAlignment: Alignment.Horizontal = Alignment.Start, content: @Composable ColumnScope.() -> Unit) =
    layout("Column", modifier, "horizontalAlignment" to horizontalAlignment) { ColumnScopeInstance.content() }

@Composable
fun Row(modifier: Modifier = Modifier, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start, verticalAlignment: Alignment.Vertical = Alignment.Top, content: @Composable RowScope.() -> Unit) =
    layout("Row", modifier, "verticalAlignment" to verticalAlignment) { RowScopeInstance.content() }

@Composable
fun Spacer(modifier: Modifier) = layout("Spacer", modifier) {}

fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = this then FillElement("Width", fraction)
fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = this then FillElement("Size", fraction)
fun Modifier.height(height: Dp): Modifier = element("height", height)
fun Modifier.size(size: Dp): Modifier = element("size", size)
fun Modifier.padding(all: Dp): Modifier = element("padding", all)
