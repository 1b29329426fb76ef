package app.charge.task

import app.ui.node.NodeState
import app.util.collection.EventKey
import app.util.collection.ItemList
import com.google.android.gms.internal.measurement.I1_2

/**
 * A node of the task tree: its child entries in [tasks], and [pending], the work stack that a walk
 * over the tree uses.
 */
open class TaskRegistry {
    val tasks = ItemList()
    val pending = ArrayList<TaskRegistry>()

    /**
     * Whether an event of stream [key] reaches the tree: only while the owning node is attached and
     * some entry is scheduled for that stream.
     */
    open fun accept(key: EventKey, state: NodeState, event: I1_2, isDuplicate: Boolean): Boolean {
        if (!state.attached) return false
        for (i in 0 until tasks.size) {
            if ((tasks[i] as TaskEntry).isScheduledIn(key.id)) return true
        }
        return false
    }

    /** After a dispatch, entries whose task has become inactive leave the tree. */
    open fun dispatch(event: I1_2) {
        var i = 0
        while (i < tasks.size) {
            val entry = tasks[i] as TaskEntry
            if (!entry.task.isActive) {
                tasks.remove(entry)
                entry.release()
            } else {
                entry.dispatch(event)
                i++
            }
        }
    }
}
