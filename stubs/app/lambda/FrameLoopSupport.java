// Stand-in for the local functions of Recomposer.runRecomposeAndApplyChanges under the name
// FrameLoopSupport: clearRecompositionState (drops all of the frame's work),
// fillToInsert (moves the compositions awaiting insertion into the list).
package app.lambda;

import androidx.collection.MutableScatterSet;
import androidx.compose.runtime.Recomposer;

import java.util.List;

public final class FrameLoopSupport {
    private FrameLoopSupport() {
    }

    public static void clearRecompositionState(Recomposer recomposer, List toRecompose, List toInsert, List toApply,
            MutableScatterSet<Object> toLateApply, MutableScatterSet<Object> toComplete, MutableScatterSet<Object> modifiedValues, MutableScatterSet<Object> alreadyComposed) {
        toRecompose.clear();
        toInsert.clear();
        toApply.clear();
        toLateApply.clear();
        toComplete.clear();
        modifiedValues.clear();
        alreadyComposed.clear();
    }

    @SuppressWarnings("unchecked")
    public static void fillToInsert(List toInsert, Recomposer recomposer) {
        synchronized (recomposer.stateLock) {
            toInsert.addAll(recomposer.movableContentAwaitingInsert);
            recomposer.movableContentAwaitingInsert.clear();
        }
    }
}
