// Stand-in for androidx.compose.runtime.Recomposer under the name FrameRecomposer: the parts its frame
// loop (RecomposerFrameLoop) uses. Compositions are registered; snapshot changes handed over by
// advanceGlobalSnapshot invalidate the compositions that read them (prepareRecompose); invalidated
// compositions recompose in performRecompose; compositions awaiting insertion are handed out by
// FrameLoopSupport.fillToInsert and insertValues; errors are kept in errorState.
package app.lambda;

import androidx.collection.MutableScatterSet;
import androidx.compose.runtime.ControlledComposition;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.collection.MutableVector;

public final class FrameRecomposer {
    public final Object lock = new Object();
    public final FrameSignal clock = new FrameSignal();
    public final MutableVector invalidations = new MutableVector();
    public Object errorState;
    public LoopState state = LoopState.Inactive;
    final List<ControlledComposition> compositions = new ArrayList<>();
    final List<ControlledComposition> awaitingInsert = new ArrayList<>();
    private final Set<Object> snapshotInvalidations = new HashSet<>();
    private final Function1<MutableScatterSet<Object>, Unit> applyObserver = changed -> {
        synchronized (lock) {
            for (int i = 0; i < changed.elements.length; i++) {
                if (changed.elements[i] != null && changed.contains(changed.elements[i])) {
                    snapshotInvalidations.add(changed.elements[i]);
                }
            }
        }
        return Unit.INSTANCE;
    };

    public FrameRecomposer() {
        SnapshotKt.registerApplyObserver(applyObserver);
    }

    public void close() {
        SnapshotKt.unregisterApplyObserver(applyObserver);
        synchronized (lock) {
            state = LoopState.ShutDown;
        }
    }

    public void register(ControlledComposition composition) {
        synchronized (lock) {
            compositions.add(composition);
        }
    }

    /** Queues a composition for recomposition in the next frame. */
    public void invalidate(ControlledComposition composition) {
        synchronized (lock) {
            if (!invalidations.contains(composition)) {
                invalidations.add(composition);
            }
        }
    }

    public boolean hasFrameWorkLocked() {
        return clock.transport.hasAwaiters() || invalidations.size != 0 || !snapshotInvalidations.isEmpty() || !awaitingInsert.isEmpty();
    }

    /** recordComposerModifications: compositions that read a changed value are invalidated. */
    public static void prepareRecompose(FrameRecomposer recomposer) {
        synchronized (recomposer.lock) {
            if (recomposer.snapshotInvalidations.isEmpty()) {
                return;
            }
            for (ControlledComposition composition : recomposer.compositions) {
                if (composition.observesAnyOf(recomposer.snapshotInvalidations) && !recomposer.invalidations.contains(composition)) {
                    recomposer.invalidations.add(composition);
                }
            }
            recomposer.snapshotInvalidations.clear();
        }
    }

    /** Recomposes composition; returns it when it has changes to apply, else null. */
    public static ControlledComposition performRecompose(FrameRecomposer recomposer, ControlledComposition composition, MutableScatterSet<Object> modifiedValues) {
        return composition.recompose() ? composition : null;
    }

    public void processError(Throwable error, Object composition) {
        synchronized (lock) {
            errorState = error;
        }
    }

    public List<ControlledComposition> knownCompositions() {
        return new ArrayList<>(compositions);
    }

    /** Inserts the movable content of the given compositions; they then have late changes to apply. */
    public Iterable<ControlledComposition> insertValues(List<ControlledComposition> toInsert, MutableScatterSet<Object> modifiedValues) {
        List<ControlledComposition> inserted = new ArrayList<>(toInsert);
        toInsert.clear();
        return inserted;
    }

    public void deriveStateLocked() {
        if (state == LoopState.ShutDown || state == LoopState.ShuttingDown) {
            return;
        }
        state = hasFrameWorkLocked() ? LoopState.PendingWork : LoopState.Idle;
    }
}
