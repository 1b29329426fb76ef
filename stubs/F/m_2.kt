// Stand-in for androidx.compose.runtime.Composer.Companion under its R8 name F.m_2 (a = Empty, the
// marker of a slot with no remembered value).
package F

object m_2 {
    @JvmField val a: Any = object {
        override fun toString() = "Empty"
    }
}
