package app.ui.node

// The delay goes in the second argument, or in the first one when reversed
public suspend fun timedSwitch(reverse: Boolean, scheduler: ScheduleRunner, delayMillis: Long) {
    // Zero is the other bound in both branches, so only the order of the two values changes.
    if (!reverse) scheduler.taskMapper.scheduleRange(0L, delayMillis)
    else scheduler.taskMapper.scheduleRange(delayMillis, 0L)
}
