// Stand-in for androidx.compose.ui.graphics.painter.Painter: names what it paints (a loaded drawable
// resource); nothing is drawn.
package androidx.compose.ui.graphics.painter

import android.graphics.drawable.Drawable

open class Painter(@JvmField val name: String, @JvmField val drawable: Drawable?) {
    override fun toString() = name
}
