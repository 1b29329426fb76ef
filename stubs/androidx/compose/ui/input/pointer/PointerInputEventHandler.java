// Stand-in for androidx.compose.ui.input.pointer.PointerInputEventHandler: its suspend invoke as Java sees it.
package androidx.compose.ui.input.pointer;

public interface PointerInputEventHandler {
    Object invoke(PointerInputScope scope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
