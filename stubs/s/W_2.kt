// Stand-in for androidx.compose.foundation.layout.SizeKt under its R8 name s.W_2
// (a = fillMaxWidth, c = fillMaxSize, b = height).
package s

import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.unit.Dp

object W_2 {
    @JvmField val a = FillElement("Width", 1f)
    @JvmField val c = FillElement("Size", 1f)

    @JvmStatic fun b(modifier: Modifier, height: Float): Modifier = modifier.element("height", Dp(height))
}
