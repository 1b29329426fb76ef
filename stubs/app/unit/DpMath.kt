// Stands in for Compose ui-unit's Dp equality (Dp.equals compares the float values).
package app.unit

object DpMath {
    fun equal(first: Float, second: Float): Boolean = first == second
}
