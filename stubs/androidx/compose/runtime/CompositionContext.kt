// Stand-in for androidx.compose.runtime.CompositionContext: the parent
// composition, only passed on as a value.
package androidx.compose.runtime

open class CompositionContext
