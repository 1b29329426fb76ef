/*
 * Forwards one delay, in milliseconds, to the scheduler's task mapper as a single schedule.
 */
package app.ui.node

public suspend fun delayFor(scheduler: ScheduleRunner, delayMillis: Long) {
    scheduler.taskMapper.scheduleSingle(delayMillis)
}
