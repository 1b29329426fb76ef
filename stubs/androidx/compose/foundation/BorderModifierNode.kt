// Stands in for androidx.compose.foundation's BorderModifierNode (width, shape, solid brush, draw
// cache) and its BorderCache, as SwitchLambda case 13 uses them.
package androidx.compose.foundation

import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import app.foundation.BorderShape
import app.foundation.SolidBrush

class BorderModifierNode(@JvmField val width: Float, @JvmField val shape: BorderShape, @JvmField val brush: SolidBrush?) {
    @JvmField var borderCache: BorderCache? = null
}

class BorderCache {
    @JvmField var borderPath: AndroidPath? = null
    @JvmField var imageBitmap: ImageBitmap? = null
    @JvmField var canvas: AndroidCanvas? = null
    @JvmField var canvasDrawScope: CanvasDrawScope? = null
}
