// Stand-in for material3's LocalColorScheme under its R8 name C.D_2 (a); its default is the light scheme.
package C

import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object D_2 {
    @JvmField val a: ProvidableCompositionLocal<B_2> = staticCompositionLocalOf { lightColorScheme() }
}
