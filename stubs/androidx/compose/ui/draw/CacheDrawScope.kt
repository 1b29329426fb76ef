// Stands in for androidx.compose.ui.draw.CacheDrawScope as SwitchLambda case 13 uses it: the density,
// the draw size and layout direction (BuildDrawCacheParams), and onDrawWithContent keeping the draw
// block.
package androidx.compose.ui.draw

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class BuildDrawCacheParams(@JvmField val size: Long, @JvmField val layoutDirection: LayoutDirection)

class CacheDrawScope(override val density: Float, @JvmField val cacheParams: BuildDrawCacheParams) : Density {
    @JvmField var drawBlock: ((CanvasDrawScope) -> Unit)? = null

    fun onDrawWithContent(block: (CanvasDrawScope) -> Unit) {
        drawBlock = block
    }
}
