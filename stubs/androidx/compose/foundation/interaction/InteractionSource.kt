// Stand-in for androidx.compose.foundation.interaction.InteractionSource: only passed on as a value;
// nothing is emitted.
package androidx.compose.foundation.interaction

interface InteractionSource
