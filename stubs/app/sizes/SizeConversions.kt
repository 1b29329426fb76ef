// Stands in for Compose ui-unit's IntSize.toSize(): an int pair packed in a Long becomes a float
// pair packed as bit patterns.
package app.sizes

object SizeConversions {
    fun toSize(intSize: Long): Long {
        val width = (intSize shr 32).toInt().toFloat()
        val height = (intSize and 0xffffffffL).toInt().toFloat()
        return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    }
}
