/*
 * Runs one Recomposer frame using lists and sets that the caller supplies and reuses across
 * frames. An optional animation phase sends the frame time to the frame clock and may advance the
 * global snapshot. The recompose phase then drains invalidated compositions, rescans for
 * compositions that read modified values, and performs pending inserts. Work moves from
 * toRecompose to toApply, from inserts to toLateApply, and from both into toComplete, and all of
 * it is applied inside a nested snapshot. Any failure reports the error, resets state through
 * FrameLoopSupport and returns early; only a run that reaches the end clears errorState.
 */
package app.lambda;

import android.os.Trace;

import androidx.collection.MutableScatterSet;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.NestedMutableSnapshot;
import androidx.compose.runtime.snapshots.NestedReadonlySnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Runs one frame: animations first, then recomposition and applying the collected changes.
public final class RecomposerFrameLoop implements Function1 {
    public final Recomposer recomposer;
    public final MutableScatterSet<Object> modifiedValues;
    public final MutableScatterSet<Object> alreadyComposed;
    /**
     * Compositions queued for the current recompose pass; filled from invalidations and rescans,
     * and cleared after each successful pass.
     */
    public final List toRecompose;
    public final List toInsert;
    /**
     * Compositions returned by performInsertValues. Because this is a set, each one gets
     * applyLateChanges at most once per frame.
     */
    public final MutableScatterSet<Object> toLateApply;
    public final List toApply;
    /**
     * Collects every composition whose regular or late changes were applied, so that each gets one
     * changesApplied call.
     */
    public final MutableScatterSet<Object> toComplete;
    /**
     * Passed to observesAnyOf when looking for known compositions that read a modified value.
     */
    public final Set modifiedValuesSet;

    public RecomposerFrameLoop(Recomposer recomposer, MutableScatterSet<Object> modifiedValues, MutableScatterSet<Object> alreadyComposed,
            List toRecompose, List toInsert, MutableScatterSet<Object> toLateApply, List toApply,
            MutableScatterSet<Object> toComplete, Set modifiedValuesSet) {
        this.recomposer = recomposer;
        this.modifiedValues = modifiedValues;
        this.alreadyComposed = alreadyComposed;
        this.toRecompose = toRecompose;
        this.toInsert = toInsert;
        this.toLateApply = toLateApply;
        this.toApply = toApply;
        this.toComplete = toComplete;
        this.modifiedValuesSet = modifiedValuesSet;
    }

    @Override
    public final Object invoke(Object frameTime) {
        Snapshot snapshot;
        boolean hasFrameWork;
        // The boxed Long is unboxed once and forwarded to the frame clock.
        long frameTimeNanos = ((Long) frameTime).longValue();
        synchronized (recomposer.stateLock) {
            // Read under stateLock. When it is false the whole animation phase is skipped and the
            // frame goes straight to recomposition.
            hasFrameWork = recomposer.hasFrameWorkLocked();
        }
        if (hasFrameWork) {
            Trace.beginSection("Recomposer:animation");
            try {
                recomposer.broadcastFrameClock.send(new SendFrameLambda(0, frameTimeNanos));
                boolean hasModified;
                // The global snapshot's modified set is read under the snapshot lock. A null set
                // counts as empty, so the global snapshot advances only when it holds changes.
                synchronized (SnapshotKt.lock) {
                    MutableScatterSet<Object> current = SnapshotKt.globalSnapshot.modified;
                    if (current != null) {
                        hasModified = current.isNotEmpty();
                    } else {
                        hasModified = false;
                    }
                }
                if (hasModified) {
                    SnapshotKt.advanceGlobalSnapshot();
                }
            } finally {
                Trace.endSection();
            }
        }
        Trace.beginSection("Recomposer:recompose");
        try {
            Recomposer.recordComposerModifications(recomposer);
            synchronized (recomposer.stateLock) {
                // Invalidations are copied and cleared in one locked step. Any added after this
                // stay in compositionInvalidations and are picked up by the rescan below.
                MutableVector invalidations = recomposer.compositionInvalidations;
                Object[] content = invalidations.content;
                int size = invalidations.size;
                for (int index = 0; index < size; index++) {
                    toRecompose.add((ControlledComposition) content[index]);
                }
                recomposer.compositionInvalidations.clear();
            }
            // Both sets are reused across frames; modifiedValues gathers values passed to
            // recomposition, alreadyComposed records compositions already recomposed this frame.
            modifiedValues.clear();
            alreadyComposed.clear();
            // Each pass recomposes the queued compositions, rescans for new work, and performs
            // inserts only when nothing is left to recompose.
            while (!toRecompose.isEmpty() || !toInsert.isEmpty()) {
                try {
                    int count = toRecompose.size();
                    for (int index = 0; index < count; index++) {
                        ControlledComposition composition = (ControlledComposition) toRecompose.get(index);
                        // A non-null result is a composition with changes to apply. Every
                        // composition tried is marked as composed even when the result is null, so
                        // the rescans never queue it again this frame.
                        ControlledComposition changed = Recomposer.performRecompose(recomposer, composition, modifiedValues);
                        if (changed != null) {
                            toApply.add(changed);
                        }
                        alreadyComposed.add(composition);
                    }
                } catch (Throwable error) {
                    // A failure reports the error, hands every list to clearRecompositionState and
                    // ends the frame, so later phases are skipped.
                    try {
                        recomposer.processCompositionError(error, null);
                        FrameLoopSupport.clearRecompositionState(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed);
                    } finally {
                        // toRecompose is cleared even if error reporting or
                        // clearRecompositionState throws.
                        toRecompose.clear();
                    }
                    return Unit.INSTANCE;
                }
                toRecompose.clear();
                // Rescans only when this pass modified values or new invalidations arrived while
                // it ran; otherwise toRecompose stays empty.
                if (modifiedValues.isNotEmpty() || recomposer.compositionInvalidations.size != 0) {
                    synchronized (recomposer.stateLock) {
                        List known = recomposer.knownCompositions();
                        int size = known.size();
                        for (int index = 0; index < size; index++) {
                            ControlledComposition composition = (ControlledComposition) known.get(index);
                            // A known composition is queued only if it was not recomposed this
                            // frame and observes at least one modified value.
                            if (!alreadyComposed.contains(composition) && composition.observesAnyOf(modifiedValuesSet)) {
                                toRecompose.add(composition);
                            }
                        }
                        // Compacts the pending vector in place. Entries moved to toRecompose are
                        // removed, and entries already composed or already queued shift down by
                        // the number removed. Example: pending [A, B, C] where B is already
                        // composed. A moves (moved 1), B shifts to slot 0, C moves (moved 2).
                        // newSize is 1, slots 1 and 2 are nulled, and [B] remains.
                        MutableVector pending = recomposer.compositionInvalidations;
                        int pendingSize = pending.size;
                        int moved = 0;
                        for (int index = 0; index < pendingSize; index++) {
                            ControlledComposition composition = (ControlledComposition) pending.content[index];
                            if (!alreadyComposed.contains(composition) && !toRecompose.contains(composition)) {
                                toRecompose.add(composition);
                                moved++;
                            } else if (moved > 0) {
                                Object[] items = pending.content;
                                items[index - moved] = items[index];
                            }
                        }
                        Object[] remaining = pending.content;
                        int newSize = pendingSize - moved;
                        Arrays.fill(remaining, newSize, pendingSize, null);
                        pending.size = newSize;
                    }
                }
                // When the insert loop ends, toInsert is empty and toRecompose is still empty, so
                // the outer while loop exits.
                if (toRecompose.isEmpty()) {
                    try {
                        FrameLoopSupport.fillToInsert(toInsert, recomposer);
                        // Each insert may yield more values to apply, so fillToInsert repeats until
                        // it adds none.
                        while (!toInsert.isEmpty()) {
                            // Returns the compositions that took inserted values; each is added to
                            // the toLateApply set.
                            Iterable inserted = recomposer.performInsertValues(toInsert, modifiedValues);
                            toLateApply.getClass();
                            Iterator it = inserted.iterator();
                            while (it.hasNext()) {
                                toLateApply.plusAssign(it.next());
                            }
                            FrameLoopSupport.fillToInsert(toInsert, recomposer);
                        }
                    } catch (Throwable error) {
                        // On an insert failure the error is reported, the shared state is reset
                        // and the frame ends without applying anything.
                        recomposer.processCompositionError(error, null);
                        FrameLoopSupport.clearRecompositionState(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed);
                        return Unit.INSTANCE;
                    }
                }
            }
            // Changes are applied inside a nested snapshot of whatever is current: a mutable
            // nested snapshot when the current one is mutable, a read-only one otherwise.
            Snapshot current = SnapshotKt.currentSnapshot();
            if (current instanceof MutableSnapshot) {
                snapshot = new NestedMutableSnapshot((MutableSnapshot) current, null, null, true, false);
            } else {
                snapshot = new NestedReadonlySnapshot(current, null, true, false);
            }
            try {
                // makeCurrent returns the prior snapshot. It is restored before the nested
                // snapshot is disposed, and both steps run even on the early error returns.
                Snapshot previous = snapshot.makeCurrent();
                try {
                    if (!toApply.isEmpty()) {
                        try {
                            int count = toApply.size();
                            for (int index = 0; index < count; index++) {
                                // Every composition is registered for changesApplied before any
                                // applyChanges call, so the set is complete when one of them
                                // throws.
                                toComplete.add((ControlledComposition) toApply.get(index));
                            }
                            int applyCount = toApply.size();
                            for (int index = 0; index < applyCount; index++) {
                                ((ControlledComposition) toApply.get(index)).applyChanges();
                            }
                        } catch (Throwable error) {
                            try {
                                recomposer.processCompositionError(error, null);
                                FrameLoopSupport.clearRecompositionState(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed);
                            } finally {
                                // The finally clears toApply even if error handling throws; the
                                // late-apply and completion steps use the same pattern.
                                toApply.clear();
                            }
                            return Unit.INSTANCE;
                        }
                        toApply.clear();
                    }
                    if (toLateApply.isNotEmpty()) {
                        try {
                            // Late-apply compositions join toComplete before any applyLateChanges
                            // call, matching the regular apply step.
                            toComplete.addAll(toLateApply);
                            Object[] elements = toLateApply.elements;
                            long[] metadata = toLateApply.metadata;
                            // Index of the last metadata word to visit. With fewer than two words
                            // the scan is skipped.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    // Each metadata byte below 0x80 marks an occupied slot.
                                    long word = metadata[group];
                                    if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                                        boolean notLastGroup = group != lastGroup;
                                        int slots = 8;
                                        if (!notLastGroup) {
                                            // This branch runs only on the last group. There group
                                            // - lastGroup is 0, ~0 is -1 and -1 >>> 31 is 1, so 7
                                            // slots are scanned and the loop then breaks.
                                            slots = 8 - ((~(group - lastGroup)) >>> 31);
                                        }
                                        for (int slot = 0; slot < slots; slot++) {
                                            if ((255 & word) < 128) {
                                                ((ControlledComposition) elements[(group << 3) + slot]).applyLateChanges();
                                            }
                                            word >>= 8;
                                        }
                                        if (slots != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } catch (Throwable error) {
                            try {
                                recomposer.processCompositionError(error, null);
                                FrameLoopSupport.clearRecompositionState(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed);
                            } finally {
                                toLateApply.clear();
                            }
                            return Unit.INSTANCE;
                        }
                        toLateApply.clear();
                    }
                    // changesApplied runs last, for every composition that applied regular or late
                    // changes.
                    if (toComplete.isNotEmpty()) {
                        try {
                            // Walks the set's slots the same way as the late-apply scan, calling
                            // changesApplied for each occupied slot.
                            Object[] elements = toComplete.elements;
                            long[] metadata = toComplete.metadata;
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                                        boolean notLastGroup = group != lastGroup;
                                        int slots = 8;
                                        if (!notLastGroup) {
                                            slots = 8 - ((~(group - lastGroup)) >>> 31);
                                        }
                                        for (int slot = 0; slot < slots; slot++) {
                                            if ((255 & word) < 128) {
                                                ((ControlledComposition) elements[(group << 3) + slot]).changesApplied();
                                            }
                                            word >>= 8;
                                        }
                                        if (slots != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } catch (Throwable error) {
                            try {
                                recomposer.processCompositionError(error, null);
                                FrameLoopSupport.clearRecompositionState(recomposer, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed);
                            } finally {
                                toComplete.clear();
                            }
                            return Unit.INSTANCE;
                        }
                        toComplete.clear();
                    }
                } finally {
                    Snapshot.restoreCurrent(previous);
                }
            } finally {
                snapshot.dispose();
            }
            // Recomputes the recomposer's derived state under its lock, after all changes and
            // changesApplied calls have finished.
            synchronized (recomposer.stateLock) {
                recomposer.deriveStateLocked();
            }
            // Runs on the snapshot that is current again after the nested one was disposed.
            SnapshotKt.currentSnapshot().notifyObjectsInitialized();
            // Reached only on a full run, because every error path returns earlier. The reused
            // sets are emptied for the next frame and any recorded error is dropped.
            alreadyComposed.clear();
            modifiedValues.clear();
            recomposer.errorState = null;
            return Unit.INSTANCE;
        } finally {
            Trace.endSection();
        }
    }
}
