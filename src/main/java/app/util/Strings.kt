package app.util

/**
 * String helpers used when charge times are written to the log.
 */
object Strings {
    /**
     * Left-pads [value] with zeros up to [length] characters, so hour 7 gives "07". A longer
     * value is returned unchanged.
     */
    @JvmStatic
    fun pad(length: Int, value: String): String = value.padStart(length, '0')
}
