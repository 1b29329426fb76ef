// Stand-in for androidx.compose.material3.ColorScheme under its R8 name C.B_2 (a = primary), with the
// other colours the screens read.
package C

import androidx.compose.ui.graphics.Color

class B_2(
    @JvmField val a: Long,
    @JvmField val onPrimaryValue: Long,
    @JvmField val backgroundValue: Long,
    @JvmField val onBackgroundValue: Long,
    @JvmField val surfaceValue: Long,
    @JvmField val onSurfaceValue: Long,
) {
    val primary: Color get() = Color(a.toULong())
    val onPrimary: Color get() = Color(onPrimaryValue.toULong())
    val background: Color get() = Color(backgroundValue.toULong())
    val onBackground: Color get() = Color(onBackgroundValue.toULong())
    val surface: Color get() = Color(surfaceValue.toULong())
    val onSurface: Color get() = Color(onSurfaceValue.toULong())
}
