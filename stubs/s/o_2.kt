// Stand-in for R8's merge of foundation's BoxScopeInstance and Arrangement.Horizontal (s.o_2):
// b = BoxScopeInstance, e = Modifier.align; as an arrangement it is a name.
package s

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.element

class o_2(@JvmField val name: String) {
    /** BoxScope.align. */
    fun e(modifier: Modifier, alignment: Alignment): Modifier = modifier.element("align", alignment)

    override fun toString() = name

    companion object {
        @JvmField val b = o_2("BoxScope")
    }
}
