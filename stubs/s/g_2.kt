// Stand-in for androidx.compose.foundation.layout.Arrangement under its R8 name s.g_2
// (a = Start, c = Top).
package s

object g_2 {
    @JvmField val a = o_2("Start")
    @JvmField val c = o_2("Top")
}
