// Stand-in for androidx.compose.ui.platform.ComposeView: an Android View that owns a Composer,
// composes its content when set, and keeps the recorded tree. printTree() shows the screen; swipe()
// feeds one horizontal drag to every pointerInput handler of the tree.
package androidx.compose.ui.platform

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import kotlinx.coroutines.runBlocking

class ComposeView(context: Context) : View(context), Owner {
    val composer = Composer(context)

    val root: LayoutNode get() = composer.root

    fun setContent(content: @Composable () -> Unit) {
        composer.setContent { content() }
    }

    fun printTree(): String = composer.printTree()

    /** One drag from (x, y) by dx, dy in a single move, then the pointer goes up. */
    fun swipe(dx: Float, dy: Float = 0f, x: Float = 500f, y: Float = 300f) {
        val gesture = listOf(Offset.pack(x, y), Offset.pack(x + dx, y + dy))
        val handlers = root.all().flatMap { n -> n.modifiers("pointerInput").map { it.value as PointerInputEventHandler } }
        // The handlers do not suspend (the gesture is replayed at once), so this returns when they are done.
        for (handler in handlers) runBlocking { handler.invoke(PointerInputScope(listOf(gesture))) }
    }
}
