// Stand-in for androidx.compose.ui.text.platform.AndroidParagraphIntrinsics: its FontFamily.Resolver and
// its resolved-typeface tracker list.
package androidx.compose.ui.text.platform

class AndroidParagraphIntrinsics(@JvmField val fontFamilyResolver: Any, @JvmField var resolvedTypefaces: TypefaceDirtyTrackerLinkedList?)
