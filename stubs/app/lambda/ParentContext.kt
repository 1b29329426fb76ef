// Stand-in for androidx.compose.runtime.CompositionContext (named ParentContext in the tree): the
// parent composition, only passed on as a value.
package app.lambda

open class ParentContext
