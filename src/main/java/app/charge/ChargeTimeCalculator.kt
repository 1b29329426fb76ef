package app.charge

import app.bratenix.ReservationChargeInfo
import app.util.ReservationSlots
import app.util.collection.EventKey
import app.util.collection.ItemList
import app.util.collection.LongKeyMap
import app.ui.node.NodeState
import app.ui.node.TaskCallback
import app.charge.task.ChargeTask
import app.charge.task.TaskEntry
import app.charge.task.TaskRegistry
import com.google.android.gms.internal.measurement.I1_2
import com.obdenor.agent.jobs.charge.ChargingSettings
import com.obdenor.agent.jobs.charge.TimeHM
import java.util.Calendar

/**
 * Computes the next charge time from [CalcNextTimeData].
 *
 * Built from a [NodeState] instead, it keeps a tree of [TaskEntry] nodes and
 * dispatches events to it.
 */
class ChargeTimeCalculator {

    // When built from CalcNextTimeData the fields hold: now = current time,
    // dispatching = plug inserted, pendingFlush = charging, windowStart/scheduleMap = charge window
    // start/end, pendingRemove = charge immediately, pendingRelease = plug inserted just now,
    // settings = charging settings.
    private val now: Any
    private var dispatching: Boolean
    private var pendingFlush: Boolean
    /**
     * Typed Any because the two constructors store different types here. Every use casts to its
     * own mode's type, so calling a method of the other mode throws ClassCastException.
     */
    private val windowStart: Any?
    private var pendingRemove: Boolean
    private var pendingRelease: Boolean
    private val scheduleMap: Any?
    private val settings: Any

    /**
     * Creates a calculator for [data].
     */
    constructor(data: CalcNextTimeData) {
        now = data.currentTime
        dispatching = data.pistoleInserted
        pendingFlush = data.isCharging
        pendingRelease = data.isPistoleInsertedJustNow
        settings = data.settings
        pendingRemove = data.settings.chargeImmediately
        windowStart = data.settings.start
        scheduleMap = data.settings.end
    }

    /**
     * Creates an empty task tree for [root].
     */
    constructor(root: NodeState) {
        // Task-tree mode: windowStart holds the root registry, scheduleMap holds entries per
        // timestamp, and settings holds deferred removals.
        now = root
        pendingRemove = false
        pendingRelease = false
        pendingFlush = false
        dispatching = false
        windowStart = TaskRegistry()
        scheduleMap = LongKeyMap(10)
        settings = ItemList()
    }

    /**
     * Treats tasks as a path in which each active task becomes a child of the previous one's
     * entry. Existing entries are reused until the first miss, and after that new entries are
     * created. Inactive tasks are skipped without breaking the path.
     */
    fun registerTasks(
        timestamp: Long,
        tasks: List<ChargeTask>,
        persistOnChange: Boolean
    ) {
        val root = windowStart as TaskRegistry
        val scheduleMap = this.scheduleMap as LongKeyMap
        var changed = false
        var parent: TaskRegistry = root
        val count = tasks.size
        for (taskIdx in 0 until count) {
            val task = tasks[taskIdx]
            if (!task.isActive) continue
            // Removal goes through removeTask, which defers while a dispatch runs.
            task.callback = TaskCallback { removeTask(task) }
            var entry: TaskEntry? = null
            if (!changed) {
                // Reuse a matching entry while the path is unchanged
                val items = parent.tasks.items
                val childCount = parent.tasks.size
                for (i in 0 until childCount) {
                    val candidate = items[i] as TaskEntry
                    if (candidate.task == task) {
                        entry = candidate
                        break
                    }
                }
            }
            if (entry != null) {
                entry.active = true
                entry.timer.schedule(timestamp)
                // With persistOnChange, entries are grouped by timestamp for the sync below.
                if (persistOnChange) {
                    var entries = scheduleMap[timestamp]
                    if (entries == null) {
                        entries = ItemList()
                        scheduleMap.put(timestamp, entries)
                    }
                    (entries as ItemList).add(entry)
                }
            } else {
                changed = true
                entry = TaskEntry(task)
                entry.timer.schedule(timestamp)
                if (persistOnChange) {
                    var entries = scheduleMap[timestamp]
                    if (entries == null) {
                        entries = ItemList()
                        scheduleMap.put(timestamp, entries)
                    }
                    (entries as ItemList).add(entry)
                }
                parent.tasks.add(entry)
            }
            // The next task is looked up among this entry's children.
            parent = entry
        }
        if (persistOnChange) {
            // Walk the occupied slots of the map and hand each key with its entries to the root's tasks
            val keys = scheduleMap.keys
            val values = scheduleMap.values
            val metadata = scheduleMap.metadata
            // Each metadata word covers eight slots, one byte per slot.
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var slots = metadata[group]
                    if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                        // Gives 8 for every group before lastGroup and 7 for lastGroup itself.
                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            if ((slots and 0xFFL) < 128L) {
                                val index = (group shl 3) + slot
                                val key = keys[index]
                                val entries = values[index] as ItemList
                                val rootTasks = root.tasks
                                val items = rootTasks.items
                                val size = rootTasks.size
                                for (i in 0 until size) {
                                    (items[i] as TaskEntry).syncEntries(key, entries)
                                }
                            }
                            // Moves the next slot's byte into the low eight bits.
                            slots = slots shr 8
                        }
                        // Only the last group is short, so the walk stops here.
                        if (slotCount != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
        }
        scheduleMap.compact()
    }

    /**
     * No plug gives the default slot. Charging inside the window gives null. Inside the window,
     * calculateInRange runs within 30 s of the start or just after plug-in, and otherwise the
     * default is used. Outside it, calculateOutRange runs when the start is at most 17 minutes
     * away, and otherwise the default is used.
     */
    fun computeChargeTime(): ReservationChargeInfo? {
        if (!dispatching) {
            return defaultChargeTime()
        }
        if (pendingFlush && isInChargeWindow()) {
            return null
        }
        val inWindow = isInChargeWindow()
        val now = this.now as Calendar
        val settings = this.settings as ChargingSettings
        val end = scheduleMap as TimeHM?
        val start = windowStart as TimeHM?
        if (inWindow) {
            // Charge immediately, or a missing window end, skips the start-time check.
            if (!pendingRemove && start != null && end != null) {
                val dayStart = now.clone() as Calendar
                dayStart[Calendar.HOUR_OF_DAY] = start.hour
                dayStart[Calendar.MINUTE] = start.minutes
                dayStart[Calendar.SECOND] = 0
                dayStart[Calendar.MILLISECOND] = 0
                val startGraceEnd = dayStart.clone() as Calendar
                startGraceEnd.add(Calendar.SECOND, 30)
                // Inclusive 30 s after the window start, e.g. start 22:00 matches 22:00:00 to
                // 22:00:30.
                if (now.timeInMillis >= dayStart.timeInMillis && now.timeInMillis <= startGraceEnd.timeInMillis) {
                    return ReservationSlots.calculateInRange(settings, now, chargeExtended = false)
                }
            }
            return if (pendingRelease) {
                ReservationSlots.calculateInRange(settings, now, chargeExtended = false)
            } else {
                defaultChargeTime()
            }
        } else {
            if (!pendingRemove && start != null && end != null) {
                val startTime = now.clone() as Calendar
                startTime[Calendar.HOUR_OF_DAY] = start.hour
                startTime[Calendar.MINUTE] = start.minutes
                startTime[Calendar.SECOND] = 0
                startTime[Calendar.MILLISECOND] = 0
                // A start already passed today moves to tomorrow. Now 23:50 with start 00:05 gives
                // tomorrow 00:05, 15 minutes away.
                if (startTime.before(now)) {
                    startTime.add(Calendar.DAY_OF_MONTH, 1)
                }
                val inSeventeenMinutes = now.clone() as Calendar
                inSeventeenMinutes.add(Calendar.MINUTE, 17)
                // The start is within 17 minutes (inclusive), so the slot is calculated ahead of
                // the window.
                if (startTime.timeInMillis <= inSeventeenMinutes.timeInMillis) {
                    return ReservationSlots.calculateOutRange(settings, now)
                }
            }
            return defaultChargeTime()
        }
    }

    private fun isInChargeWindow(): Boolean {
        // Charge immediately counts as always in the window.
        if (pendingRemove) return true
        val start = windowStart as TimeHM?
        val end = scheduleMap as TimeHM?
        if (start == null || end == null) return true // Without both window ends, charging is always allowed

        val now = this.now as Calendar
        val startTime = now.clone() as Calendar
        startTime[Calendar.HOUR_OF_DAY] = start.hour
        startTime[Calendar.MINUTE] = start.minutes
        startTime[Calendar.SECOND] = 0
        startTime[Calendar.MILLISECOND] = 0

        val endTime = now.clone() as Calendar
        endTime[Calendar.HOUR_OF_DAY] = end.hour
        endTime[Calendar.MINUTE] = end.minutes
        endTime[Calendar.SECOND] = 0
        endTime[Calendar.MILLISECOND] = 0

        if (endTime.before(startTime)) {
            // Time window crosses midnight (22:00-08:00): it holds from the start to midnight and
            // from midnight to the end, so 23:00 and 02:00 are both inside.
            return now.timeInMillis >= startTime.timeInMillis ||
                    now.timeInMillis <= endTime.timeInMillis
        }

        // Both ends are inclusive.
        return now.timeInMillis >= startTime.timeInMillis &&
                now.timeInMillis <= endTime.timeInMillis
    }
    
    /**
     * Dispatch an event to the registered task tree.
     *
     * @param event The event; its [EventKey] is read from the event itself.
     * @param isDuplicate Passed through to the task handlers.
     * @return `true` if any task handled or fired on the event, `false` otherwise.
     */
    fun dispatchEvent(event: I1_2, isDuplicate: Boolean): Boolean {
        val server = windowStart as TaskRegistry
        // Let the root accept or reject the event first
        val key = event.a as EventKey
        // A rejected event reaches no task and runs no deferred work.
        if (!server.accept(key, now as NodeState, event, isDuplicate)) return false

        // While this is set, removeTask and flushPending only record their work.
        dispatching = true

        // Phase 1: let every task handle the event
        var handled = false
        val tasks = server.tasks
        val handleList = tasks.items
        val handleCount = tasks.size
        for (i in 0 until handleCount) {
            // The call comes before `||` so every task still gets the event after one has handled
            // it.
            handled = (handleList[i] as TaskEntry).handle(event, isDuplicate) || handled
        }

        // Phase 2: fire every task
        var fired = false
        // Removals asked for in phase 1 are deferred, so phase 2 sees the same tasks.
        val fireList = tasks.items
        val fireCount = tasks.size
        for (i in 0 until fireCount) {
            // The call comes before `||` so every task fires.
            fired = (fireList[i] as TaskEntry).fire(event) || fired
        }

        // Phase 3: update the root itself
        server.dispatch(event)

        val result = fired || handled

        // Cleared before the deferred work runs, so removeTask and flushPending act at once.
        dispatching = false

        // Run removals deferred during the dispatch
        if (pendingRemove) {
            pendingRemove = false
            val toRemove = settings as ItemList
            for (i in 0 until toRemove.size) {
                removeTask(toRemove[i] as ChargeTask)
            }
            // Emptied so the next dispatch starts with no queued removals.
            toRemove.clear()
        }

        // Flush if a cancellation was deferred
        if (pendingFlush) {
            pendingFlush = false
            flushPending()
        }

        // Clear the tasks if a clear was deferred
        if (pendingRelease) {
            pendingRelease = false
            // The deferred clear runs last, after removals and flush.
            server.tasks.clear()
        }

        return result
    }
    
    /**
     * One 15-minute slot starting 16 minutes ahead, with seconds dropped. Now 10:14:40 lands on
     * 10:30, a quarter hour, so the slot is 10:29:00-10:44:00. Now 10:20 gives 10:36-10:51.
     */
    private fun defaultChargeTime(): ReservationChargeInfo {
        val startTime = (now as Calendar).clone() as Calendar

        // Start in 16 minutes, one minute earlier if that lands on a quarter hour
        startTime.add(Calendar.MINUTE, 16)
        // Checked before seconds are dropped. The start minute never ends on a quarter hour.
        if (startTime[Calendar.MINUTE] % 15 == 0) {
            startTime.add(Calendar.MINUTE, -1)
        }
        
        // Drop seconds and milliseconds
        startTime.set(Calendar.SECOND, 0)
        startTime.set(Calendar.MILLISECOND, 0)
        
        val endTime = startTime.clone() as Calendar
        endTime.add(Calendar.MINUTE, 15)
        
        return ReservationChargeInfo(
            1,
            startTime,
            endTime,
            0
        )
    }
    
    /**
     * Release all tasks. While a dispatch is running, the flush is deferred
     * until the dispatch completes.
     */
    private fun flushPending() {
        // If being iterated inside dispatch(), defer the flushPending
        if (dispatching) {
            pendingFlush = true
            return
        }

        val server = windowStart as TaskRegistry
        val tasks = server.tasks
        val items = tasks.items
        val count = tasks.size

        // Every entry is released before the list may be cleared.
        for (i in 0 until count) {
            (items[i] as TaskEntry).release()
        }

        // Leave the clear to a pending release, if one is set
        if (pendingRelease) {
            pendingRelease = true
        } else {
            server.tasks.clear()
        }
    }

    /**
     * Remove every entry of [task] from the task tree.
     * While a dispatch is running, the removal is deferred.
     */
    private fun removeTask(task: ChargeTask) {
        // Defer if inside dispatch
        if (dispatching) {
            // The task is queued in settings and removed once dispatch finishes.
            pendingRemove = true
            (settings as ItemList).add(task)
            return
        }
        // Depth-first walk over the task tree
        val server = windowStart as TaskRegistry
        // The registry's pending list is used as the stack and cleared first, so nothing from an
        // earlier walk is visited.
        val stack = server.pending
        stack.clear()
        stack.add(server)
        while (stack.isNotEmpty()) {
            // Taking the last element makes the walk depth-first.
            val node = stack.removeAt(stack.size - 1) as TaskRegistry
            var i = 0
            // i advances only for kept entries.
            while (i < node.tasks.size) {
                val entry = node.tasks.items[i] as TaskEntry
                if (entry.task == task) {
                    node.tasks.remove(entry)
                    entry.release()
                    // children of a removed entry are not visited
                } else {
                    stack.add(entry)
                    i++
                }
            }
        }
    }
}
