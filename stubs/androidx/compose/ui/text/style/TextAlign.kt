// Stand-in for androidx.compose.ui.text.style.TextAlign.
package androidx.compose.ui.text.style

/**
 * Defines only Center, unlike Compose's TextAlign.
 */
@JvmInline
value class TextAlign(val value: Int) {
    override fun toString() = when (value) {
        1 -> "Left"; 2 -> "Right"; 3 -> "Center"; 4 -> "Justify"; 5 -> "Start"; 6 -> "End"; else -> "Unspecified"
    }

    companion object {
        val Center = TextAlign(3)
    }
}
