// Stand-in for androidx.compose.foundation.ImageKt.Image, with the parameters its compiled callers pass:
// records an Image node with its painter.
package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.LayoutNode

fun Image(painter: Painter, modifier: Modifier, alignment: Alignment, contentScale: ContentScale, composer: Composer, changed: Int) {
    val node = LayoutNode("Image")
    node.modifier = modifier
    node.attributes["painter"] = painter
    node.attributes["alignment"] = alignment
    composer.emit(node)
}
