// Stand-in for androidx.compose.ui.res.painterResource: loads the drawable through the current Context.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun painterResource(id: Int): f0.a_2 {
    val context = LocalContext.current
    return f0.a_2(context.resources.getResourceEntryName(id), context.getDrawable(id))
}
