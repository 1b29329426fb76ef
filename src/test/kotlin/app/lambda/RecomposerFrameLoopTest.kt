package app.lambda

import android.app.Application
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.Recomposer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.compose.runtime.snapshots.SnapshotKt

/** Runs under Robolectric for android.os.Trace, which the frame loop calls. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecomposerFrameLoopTest {

    private class Unit(private val reads: Set<Any>, private val failApply: Boolean = false) : ControlledComposition {
        val calls = ArrayList<String>()
        override fun observesAnyOf(values: Set<*>) = values.any { it in reads }
        override fun recompose(): Boolean { calls += "recompose"; return true }
        override fun applyChanges() { calls += "apply"; if (failApply) error("apply failed") }
        override fun applyLateChanges() { calls += "late" }
        override fun changesApplied() { calls += "finish" }
    }

    private fun frame(recomposer: Recomposer, time: Long) =
        RecomposerFrameLoop(recomposer, MutableScatterSet<Any>(), MutableScatterSet<Any>(), ArrayList<Any>(), ArrayList<Any>(), MutableScatterSet<Any>(), ArrayList<Any>(), MutableScatterSet<Any>(), HashSet<Any>())
            .invoke(time)

    @Test
    fun appliesOneQueuedStateChange() {
        val recomposer = Recomposer()
        val reader = Unit(setOf("count"))
        val other = Unit(setOf("name"))
        recomposer.register(reader)
        recomposer.register(other)
        var frameTime = -1L
        recomposer.broadcastFrameClock.await { t: Long -> frameTime = t }
        synchronized(SnapshotKt.lock) { SnapshotKt.globalSnapshot.recordModified("count") }
        try {
            frame(recomposer, 16_000_000L)
            assertEquals(Recomposer.State.Idle, recomposer.currentState.value)
        } finally {
            recomposer.close()
        }
        assertEquals(16_000_000L, frameTime)
        assertEquals(listOf("recompose", "apply", "finish"), reader.calls)
        assertEquals(emptyList<String>(), other.calls)
        assertEquals(0, recomposer.compositionInvalidations.size)
        assertNull(recomposer.errorState)
    }

    @Test
    fun failingApplyIsReportedAndEndsTheFrame() {
        val recomposer = Recomposer()
        val failing = Unit(emptySet(), failApply = true)
        recomposer.invalidate(failing)
        frame(recomposer, 1L)
        recomposer.close()
        assertEquals(listOf("recompose", "apply"), failing.calls)
        assertEquals("apply failed", (recomposer.errorState as Throwable).message)
    }
}
