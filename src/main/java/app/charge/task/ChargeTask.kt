package app.charge.task

import app.ui.node.TaskCallback
import com.google.android.gms.internal.measurement.I1_2

/**
 * A task registered in a task tree. An inactive task is skipped on registration.
 */
abstract class ChargeTask {
    val isActive: Boolean = true
    var callback: TaskCallback? = null

    /** Handles [event]; returns true when the task used it. */
    abstract fun onEvent(event: I1_2, isDuplicate: Boolean): Boolean
}
