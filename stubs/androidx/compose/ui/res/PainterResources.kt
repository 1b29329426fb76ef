// Stand-in for androidx.compose.ui.res.painterResource: loads the drawable through the current Context.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext

@Composable
fun painterResource(id: Int): Painter {
    val context = LocalContext.current
    return Painter(context.resources.getResourceEntryName(id), context.getDrawable(id))
}
