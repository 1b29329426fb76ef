// Stand-in for androidx.compose.runtime.Recomposer: the parts its frame loop (RecomposerFrameLoop) and
// its effect-job completion handler (SwitchLambda case 1 with PairedSwitchLambda 1) use: the state
// lock, the runner job, the state flow (_state), the work continuation and the close cause. Compositions are registered; snapshot changes handed over by advanceGlobalSnapshot invalidate
// the compositions that read them (recordComposerModifications); invalidated compositions recompose
// in performRecompose; compositions awaiting insertion are handed out by
// FrameLoopSupport.fillToInsert and performInsertValues; errors are kept in errorState.
package androidx.compose.runtime;

import androidx.collection.MutableScatterSet;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.snapshots.SnapshotKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class Recomposer {
    public enum State {
        ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork
    }

    public final Object stateLock = new Object();
    public final BroadcastFrameClock broadcastFrameClock = new BroadcastFrameClock();
    public final MutableVector compositionInvalidations = new MutableVector();
    public Object errorState;
    public final MutableStateFlow<State> _state = StateFlowKt.MutableStateFlow(State.Inactive);
    public Job runnerJob;
    public Object workContinuation;
    public Throwable closeCause;
    final List<ControlledComposition> _knownCompositions = new ArrayList<>();
    public final List<ControlledComposition> movableContentAwaitingInsert = new ArrayList<>();
    private final Set<Object> snapshotInvalidations = new HashSet<>();
    private final Function1<MutableScatterSet<Object>, Unit> applyObserver = changed -> {
        synchronized (stateLock) {
            for (int i = 0; i < changed.elements.length; i++) {
                if (changed.elements[i] != null && changed.contains(changed.elements[i])) {
                    snapshotInvalidations.add(changed.elements[i]);
                }
            }
        }
        return Unit.INSTANCE;
    };

    public Recomposer() {
        SnapshotKt.registerApplyObserver(applyObserver);
    }

    public void close() {
        SnapshotKt.unregisterApplyObserver(applyObserver);
        synchronized (stateLock) {
            _state.setValue(State.ShutDown);
        }
    }

    public void register(ControlledComposition composition) {
        synchronized (stateLock) {
            _knownCompositions.add(composition);
        }
    }

    /** Queues a composition for recomposition in the next frame. */
    public void invalidate(ControlledComposition composition) {
        synchronized (stateLock) {
            if (!compositionInvalidations.contains(composition)) {
                compositionInvalidations.add(composition);
            }
        }
    }

    public boolean hasFrameWorkLocked() {
        return broadcastFrameClock.hasAwaiters() || compositionInvalidations.size != 0 || !snapshotInvalidations.isEmpty() || !movableContentAwaitingInsert.isEmpty();
    }

    /** Compositions that read a changed value are invalidated. */
    public static void recordComposerModifications(Recomposer recomposer) {
        synchronized (recomposer.stateLock) {
            if (recomposer.snapshotInvalidations.isEmpty()) {
                return;
            }
            for (ControlledComposition composition : recomposer._knownCompositions) {
                if (composition.observesAnyOf(recomposer.snapshotInvalidations) && !recomposer.compositionInvalidations.contains(composition)) {
                    recomposer.compositionInvalidations.add(composition);
                }
            }
            recomposer.snapshotInvalidations.clear();
        }
    }

    /** Recomposes composition; returns it when it has changes to apply, else null. */
    public static ControlledComposition performRecompose(Recomposer recomposer, ControlledComposition composition, MutableScatterSet<Object> modifiedValues) {
        return composition.recompose() ? composition : null;
    }

    public void processCompositionError(Throwable error, Object composition) {
        synchronized (stateLock) {
            errorState = error;
        }
    }

    public List<ControlledComposition> knownCompositions() {
        return new ArrayList<>(_knownCompositions);
    }

    /** Inserts the movable content of the given compositions; they then have late changes to apply. */
    public Iterable<ControlledComposition> performInsertValues(List<ControlledComposition> toInsert, MutableScatterSet<Object> modifiedValues) {
        List<ControlledComposition> inserted = new ArrayList<>(toInsert);
        toInsert.clear();
        return inserted;
    }

    public void deriveStateLocked() {
        if (_state.getValue() == State.ShutDown || _state.getValue() == State.ShuttingDown) {
            return;
        }
        _state.setValue(hasFrameWorkLocked() ? State.PendingWork : State.Idle);
    }

    public StateFlow<State> getCurrentState() {
        return _state;
    }
}
