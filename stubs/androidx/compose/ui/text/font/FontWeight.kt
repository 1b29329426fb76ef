// Stand-in for androidx.compose.ui.text.font.FontWeight.
package androidx.compose.ui.text.font

/**
 * Unlike Compose, weights outside 1..1000 are not rejected.
 */
class FontWeight(val weight: Int) {
    override fun equals(other: Any?) = other is FontWeight && other.weight == weight
    override fun hashCode() = weight
    override fun toString() = "FontWeight($weight)"

    companion object {
        val Bold = FontWeight(700)
        val Normal = FontWeight(400)
        val SemiBold = FontWeight(600)
        val Medium = FontWeight(500)
    }
}
