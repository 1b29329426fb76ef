// Stand-in for androidx.compose.foundation.gestures.ForEachGestureKt.awaitEachGesture: replays each
// scripted gesture of the scope through the gesture loop (p.x_2) without suspending.
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.PointerInputScope

@Suppress("RedundantSuspendModifier")
suspend fun PointerInputScope.awaitEachGesture(block: Any?) {
    for (gesture in gestures) {
        (block as p.x_2).run(this, gesture)
    }
}
