// Stand-in for Compose runtime's updateChangedFlags (RecomposeScopeImplKt): the flags are passed on as given.
package androidx.compose.runtime

fun updateChangedFlags(flags: Int): Int = flags
