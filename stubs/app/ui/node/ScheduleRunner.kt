// Stand-in for the unidentified Compose UI holder that app/ui/node's delayFor and
// timedSwitch call (ScheduleRunner.taskMapper): scheduleSingle(ms) waits ms;
// scheduleRange(from, to) waits the span between the two bounds. Each call is recorded.
package app.ui.node

import kotlinx.coroutines.delay
import kotlin.math.abs

class ScheduleRunner(val taskMapper: TaskMapper = TaskMapper()) {
    class TaskMapper {
        val scheduled = ArrayList<LongRange>()

        suspend fun scheduleSingle(delayMillis: Long) {
            scheduled.add(delayMillis..delayMillis)
            delay(delayMillis)
        }

        suspend fun scheduleRange(from: Long, to: Long) {
            scheduled.add(from..to)
            delay(abs(to - from))
        }
    }
}
