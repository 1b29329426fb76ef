// Stands in for Compose foundation gesture pieces SwitchLambda uses: the offset transform of
// ScrollingLogic (case 16) and the animate(...) value/velocity callback (case 11).
package app.gestures

class OffsetTransformer(
    @JvmField val source: Any?,
    @JvmField val mode: Int,
    private val transformBlock: (Any?, Long, Int) -> Long,
) {
    fun transform(source: Any?, offset: Long, mode: Int): Long = transformBlock(source, offset, mode)
}

fun interface ValueUpdater {
    fun update(value: Any?, velocity: Any?)
}
