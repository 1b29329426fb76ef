// Stand-in for androidx.compose.ui.input.pointer.pointerInput: records the handler on the node's
// modifier; ComposeView.swipe() runs it with a scripted gesture.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.element

fun Modifier.pointerInput(key1: Any?, block: PointerInputEventHandler): Modifier = element("pointerInput", block)
