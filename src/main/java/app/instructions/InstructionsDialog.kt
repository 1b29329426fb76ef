/*
 * Shows the caller's content in a dialog with a close button below it; while show is false nothing
 * is composed.
 */
package app.instructions

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import com.obdenor.agent.R

/**
 * The instructions for a failed step: shows [content] while [show] is true; closing it calls [onDismiss].
 */
@Composable
fun InstructionsDialog(show: Boolean, onDismiss: () -> Unit, content: ComposableLambdaImpl) {
    if (show) {
        // A dismiss request and the button both only call onDismiss, so the dialog stays open
        // until the caller sets show to false.
        Dialog(onDismissRequest = onDismiss) {
            Column {
                content.invoke(currentComposer, 0)
                TextButton(onClick = onDismiss) {
                    Text(text = stringResource(R.string.instructions_close))
                }
            }
        }
    }
}
