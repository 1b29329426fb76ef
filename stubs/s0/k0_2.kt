// Stand-in for androidx.compose.ui.node.Owner under its R8 name s0.k0_2 (the view that hosts a
// composition; ComposeView is one).
package s0

interface k0_2
