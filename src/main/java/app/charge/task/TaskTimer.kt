package app.charge.task

/**
 * The timestamps an entry is scheduled for, in the order they were added, without repeats.
 */
class TaskTimer {
    private val times = ArrayList<Long>()

    fun schedule(timestamp: Long) {
        if (!times.contains(timestamp)) times.add(timestamp)
    }

    fun cancel(timestamp: Long) {
        times.remove(timestamp)
    }

    fun isScheduled(timestamp: Long): Boolean = times.contains(timestamp)

    fun clear() {
        times.clear()
    }
}
