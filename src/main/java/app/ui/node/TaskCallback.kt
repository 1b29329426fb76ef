package app.ui.node

/**
 * Called when a task asks to leave the task tree it is registered in.
 */
fun interface TaskCallback {
    fun onCancel()
}
