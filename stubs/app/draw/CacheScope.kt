// Stands in for Compose ui's CacheDrawScope as SwitchLambda case 13 uses it: the density, the draw
// size and layout direction, and onDrawContent / onDrawWithContent keeping the draw block.
package app.draw

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.drawscope.CanvasScope

class CacheParams(private val size: Long, @JvmField val layoutDirection: LayoutDirection) {
    fun size(): Long = size
}

class CacheScope(override val density: Float, @JvmField val params: CacheParams) : Density {
    @JvmField var drawBlock: ((CanvasScope) -> Unit)? = null

    fun onDrawContent(block: (CanvasScope) -> Unit) {
        drawBlock = block
    }
}
