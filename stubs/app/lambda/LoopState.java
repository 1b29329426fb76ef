// Stand-in for androidx.compose.runtime.Recomposer.State under the name LoopState (the tree's
// ShutdownCheckCoroutine and FrameRecomposer use it).
package app.lambda;

public enum LoopState {
    ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork
}
