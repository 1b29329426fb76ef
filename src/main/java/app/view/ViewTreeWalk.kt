/*
 * Yields a view, then its direct children if it is a ViewGroup; deeper descendants are not
 * yielded.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import kotlin.sequences.SequenceScope

suspend fun SequenceScope<View>.yieldViewAndChildren(view: View) {
    yield(view)
    if (view is ViewGroup) {
        yieldAll(view.children)
    }
}
