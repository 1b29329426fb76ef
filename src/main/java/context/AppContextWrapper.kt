package context

import android.content.Context
import android.content.ContextWrapper

/**
 * Обёртка контекста приложения, передаваемая в Car API.
 */
class AppContextWrapper(base: Context?) : ContextWrapper(base)
