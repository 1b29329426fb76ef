// Stand-in for androidx.compose.foundation.interaction.InteractionSource under its R8 name q.i_2:
// only passed on as a value; nothing is emitted.
package q

open class i_2
