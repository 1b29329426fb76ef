// Stand-in for Compose's TypefaceDirtyTrackerLinkedList under its R8 name A3.h_2: v reads the
// current typeface of a resolve result that can still change (a State), next links the older ones.
package A3

class h_2(@JvmField val result: Any, @JvmField val next: h_2?) {
    val v: Any?
        get() = (result as F.m0_2<*>).value
}
