// Stands in for androidx.compose.ui.graphics.drawscope.DrawTransform (translate, and scale about a
// packed pivot) of a CanvasDrawScope's draw context, applied to its android.graphics.Canvas.
package androidx.compose.ui.graphics.drawscope

class DrawTransform(private val scope: CanvasDrawScope) {
    fun translate(left: Float, top: Float) {
        scope.drawParams.canvas!!.internalCanvas.translate(left, top)
    }

    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val px = Float.fromBits((pivot shr 32).toInt())
        val py = Float.fromBits((pivot and 0xffffffffL).toInt())
        scope.drawParams.canvas!!.internalCanvas.scale(scaleX, scaleY, px, py)
    }
}
