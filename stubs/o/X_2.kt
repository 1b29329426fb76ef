// Stand-in for androidx.compose.foundation.Indication under its R8 name o.X_2
// (a = rememberUpdatedInstance for an interaction source).
package o

interface X_2 {
    fun a(interactionSource: q.i_2, composer: F.s_2): Any
}
