// Stand-in for androidx.compose.ui.graphics.painter.Painter under its R8 name f0.a_2: names what it
// paints (a loaded drawable resource); nothing is drawn.
package f0

import android.graphics.drawable.Drawable

open class a_2(@JvmField val name: String, @JvmField val drawable: Drawable?) {
    override fun toString() = name
}
