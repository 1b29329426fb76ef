// Stand-in for androidx.compose.ui.node.Owner (the view that hosts a composition; ComposeView is one).
package androidx.compose.ui.node

interface Owner
