// Stand-in for androidx.compose.material3.ColorScheme (primaryValue = primary, as the compiled screens
// read it), with the other colour the screens read (onBackground), and LocalColorScheme, whose default is
// the light scheme.
package androidx.compose.material3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

class ColorScheme(
    @JvmField val primaryValue: Long,
    @JvmField val onBackgroundValue: Long,
) {
    val onBackground: Color get() = Color(onBackgroundValue.toULong())
}

val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> = staticCompositionLocalOf { lightColorScheme() }
