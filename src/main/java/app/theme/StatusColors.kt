package app.theme

import androidx.compose.ui.graphics.Color

/** Colours of the status steps, one per StepStatus state. */
object StatusColors {
    val success = Color(0xFF2E7D32)
    val loading = Color(0xFF1565C0)
    val error = Color(0xFFC62828)
    val idle = Color(0xFF616161)
}
