// Stand-in for androidx.compose.ui.input.pointer.PointerInputEventHandler, with the R8 parameter types
// the tree's implementer uses (m0.m_2 PointerInputScope, l5.d_2 Continuation).
package androidx.compose.ui.input.pointer;

public interface PointerInputEventHandler {
    Object invoke(m0.m_2 scope, l5.d_2 continuation);
}
