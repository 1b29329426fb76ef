// Stands in for the offset transform of Compose foundation's ScrollingLogic, as SwitchLambda case 16
// uses it.
package app.gestures

class OffsetTransformer(
    @JvmField val source: Any?,
    @JvmField val mode: Int,
    private val transformBlock: (Any?, Long, Int) -> Long,
) {
    fun transform(source: Any?, offset: Long, mode: Int): Long = transformBlock(source, offset, mode)
}
