// Stand-in for androidx.compose.foundation.ImageKt under its R8 name o.w_2 (b = Image): records an
// Image node with its painter.
package o

import androidx.compose.ui.node.LayoutNode

object w_2 {
    @JvmStatic fun b(painter: f0.a_2, modifier: T.m_2, alignment: T.e_2, contentScale: q0.d_2, composer: F.s_2, changed: Int) {
        val node = LayoutNode("Image")
        node.modifier = modifier
        node.attributes["painter"] = painter
        node.attributes["alignment"] = alignment
        composer.emit(node)
    }
}
