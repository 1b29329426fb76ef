// Stand-in for androidx.compose.runtime.CompositionContext (named ParentContext in the tree): the
// parent composition, here its composer.
package app.lambda

open class ParentContext(val composer: F.s_2?)
