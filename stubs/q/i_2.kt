// Stand-in for androidx.compose.foundation.interaction.InteractionSource under its R8 name q.i_2:
// the interactions (presses, focus, ...) emitted so far.
package q

open class i_2 {
    val interactions = ArrayList<Any>()
}
