// Stands in for Compose foundation's ScrollState as SwitchLambda case 14 uses it: the offset and
// maximum (MutableIntState, read and written through Java-style accessors) and the remainder.
package app.foundation

class MutableIntValue(private var current: Int) {
    fun intValue(): Int = current
    fun setIntValue(value: Int) { current = value }
}

class ScrollPosition(@JvmField val offset: MutableIntValue, @JvmField val maxOffset: MutableIntValue) {
    @JvmField var remainder = 0f
}
