// Stand-in for Compose's androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList: typeface
// reads the current typeface of a resolve result that can still change (a State), next links the older ones.
package androidx.compose.ui.text.platform

class TypefaceDirtyTrackerLinkedList(@JvmField val resolveResult: Any, @JvmField val next: TypefaceDirtyTrackerLinkedList?) {
    val typeface: Any?
        get() = (resolveResult as androidx.compose.runtime.State<*>).value
}
