// Stand-in for R8-merged foundation.layout statics s.K_2: f = padding(all), c = WindowInsets.systemBars,
// k = windowInsetsPadding, b = Spacer.
package s

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Dp

object K_2 {
    @JvmStatic fun f(modifier: Modifier, all: Float): Modifier = modifier.element("padding", Dp(all))

    /**
     * Returns a plain string here, whereas Compose's WindowInsets.systemBars returns a
     * WindowInsets.
     */
    @JvmStatic fun c(composer: Composer): Any = "systemBars"

    @JvmStatic fun k(modifier: Modifier, insets: Any?): Modifier = modifier.element("windowInsetsPadding", insets)

    @JvmStatic fun b(composer: Composer, modifier: Modifier) {
        composer.emit(LayoutNode("Spacer").also { it.modifier = modifier })
    }
}
