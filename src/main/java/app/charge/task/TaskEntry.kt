package app.charge.task

import app.util.collection.EventKey
import app.util.collection.ItemList
import com.google.android.gms.internal.measurement.I1_2

/**
 * One task's place in the task tree. Its children are the entries of the tasks registered after it
 * on the same path; [timer] holds the event streams it is registered for.
 */
class TaskEntry(val task: ChargeTask) : TaskRegistry() {
    var active: Boolean = false
    val timer = TaskTimer()

    /** Stream [key] keeps this entry only when the entry is among [entries] registered for it. */
    fun syncEntries(key: Long, entries: ItemList) {
        if (!entries.contains(this)) {
            timer.cancel(key)
        }
        for (i in 0 until tasks.size) {
            (tasks[i] as TaskEntry).syncEntries(key, entries)
        }
    }

    /** Hands [event] to this task and then to the children, when the entry is scheduled for it. */
    fun handle(event: I1_2, isDuplicate: Boolean): Boolean {
        if (!active || !isScheduledIn(keyOf(event))) return false
        var handled = task.onEvent(event, isDuplicate)
        for (i in 0 until tasks.size) {
            handled = (tasks[i] as TaskEntry).handle(event, isDuplicate) || handled
        }
        return handled
    }

    /**
     * Ends the event's stream for this entry and its children; true when any of them was
     * scheduled for it.
     */
    fun fire(event: I1_2): Boolean {
        val key = keyOf(event)
        var fired = timer.isScheduled(key)
        timer.cancel(key)
        for (i in 0 until tasks.size) {
            fired = (tasks[i] as TaskEntry).fire(event) || fired
        }
        return fired
    }

    /** Deactivates the entry and its whole subtree. */
    fun release() {
        active = false
        timer.clear()
        for (i in 0 until tasks.size) {
            (tasks[i] as TaskEntry).release()
        }
        tasks.clear()
    }

    /** Whether this entry or one below it is scheduled for stream [key]. */
    fun isScheduledIn(key: Long): Boolean {
        if (timer.isScheduled(key)) return true
        for (i in 0 until tasks.size) {
            if ((tasks[i] as TaskEntry).isScheduledIn(key)) return true
        }
        return false
    }

    private fun keyOf(event: I1_2): Long = (event.a as EventKey).id
}
