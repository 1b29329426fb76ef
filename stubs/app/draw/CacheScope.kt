// Stands in for Compose ui's CacheDrawScope as SwitchLambda case 13 uses it: the density, the draw
// size and layout direction, and onDrawContent / onDrawWithContent keeping the draw block.
package app.draw

import app.drawscope.CanvasScope
import app.graphics.Density
import app.graphics.LayoutDirection

class CacheParams(private val size: Long, @JvmField val layoutDirection: LayoutDirection) {
    fun size(): Long = size
}

class CacheScope(private val density: Float, @JvmField val params: CacheParams) : Density {
    @JvmField var drawBlock: ((CanvasScope) -> Unit)? = null

    override fun density(): Float = density

    fun onDrawContent(block: (CanvasScope) -> Unit) {
        drawBlock = block
    }
}
