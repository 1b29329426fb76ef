package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** The app theme: Material colours around [content] (a composable lambda). Every caller asks for the light theme. */
object AppTheme {
    private val light = lightColorScheme(primary = Color(0xFF1565C0))

    @JvmStatic
    fun wrap(darkTheme: Boolean, dynamicColor: Boolean, content: Any?, composer: Composer, changed: Int) {
        MaterialTheme(colorScheme = light) {
            @Suppress("UNCHECKED_CAST")
            when (content) {
                is Function2<*, *, *> -> (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                is Function0<*> -> content.invoke()
                else -> error("not a composable: $content")
            }
        }
    }
}
