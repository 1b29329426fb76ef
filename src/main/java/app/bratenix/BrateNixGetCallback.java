/*
 * Receives IBrateNix callback events for a get query and turns the get response into a resume of
 * the waiting coroutine. The info is wrapped with the continuation in a ResumeLambda.
 * BrateNixQueryCoroutine.resumeOnce receives that ResumeLambda along with the shared lock, the
 * isCompleted flag and the callback holder.
 */
package app.bratenix;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;

import app.resume.ResumeLambda;

import com.jallatec.xui.adaptapi.car.hev.BrateNixInfo;
import com.jallatec.xui.adaptapi.car.hev.IBrateNix;
import com.google.gson.Gson;

/**
 * Only a get response resumes the waiting continuation. A set response arriving here is only
 * checked.
 */
public final class BrateNixGetCallback implements IBrateNix.Callback {
    public final CancellableContinuation<Object> continuation;
    public final CoroutineScope lock;
    /**
     * Ref holders are shared by reference, so a write to isCompleted or callback through one
     * holder is seen by every object holding the same Ref.
     */
    public final Ref.BooleanRef isCompleted;
    public final Ref.ObjectRef<Object> callback;

    public BrateNixGetCallback(CancellableContinuation<Object> continuation, CoroutineScope lock, Ref.BooleanRef isCompleted, Ref.ObjectRef<Object> callback) {
        this.continuation = continuation;
        this.lock = lock;
        this.isCompleted = isCompleted;
        this.callback = callback;
    }

    @Override
    public void onBrateNixGetCallback(BrateNixInfo brateNixInfo) {
        // A null info throws here, before anything is serialized or resumed.
        Intrinsics.checkNotNullParameter(brateNixInfo, "brateNixInfo");

        new Gson().toJson(brateNixInfo);

        ResumeLambda resume = new ResumeLambda(3, this.continuation, brateNixInfo);
        BrateNixQueryCoroutine.resumeOnce(this.lock, this.isCompleted, this.continuation, this.callback, resume);
    }

    @Override
    public void onBrateNixSetCallback(IBrateNix.ResponseResult responseResult) {
        Intrinsics.checkNotNullParameter(responseResult, "responseResult");
    }
}
