// Stand-in for androidx.compose.ui.input.pointer.PointerInputEventHandler, with the R8 parameter type
// the tree's implementer uses (m0.m_2 PointerInputScope).
package androidx.compose.ui.input.pointer;

public interface PointerInputEventHandler {
    Object invoke(m0.m_2 scope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
