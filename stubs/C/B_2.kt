// Stand-in for androidx.compose.material3.ColorScheme under its R8 name C.B_2 (a = primary), with the
// other colour the screens read (onBackground).
package C

import androidx.compose.ui.graphics.Color

class B_2(
    @JvmField val a: Long,
    @JvmField val onBackgroundValue: Long,
) {
    val onBackground: Color get() = Color(onBackgroundValue.toULong())
}
