package app.bratenix;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;

import com.jallatec.xui.adaptapi.car.hev.BrateNixInfo;
import com.jallatec.xui.adaptapi.car.hev.IBrateNix;

/**
 * Mirrors BrateNixGetCallback. Only a set response resumes the continuation, and a get response
 * arriving here is only checked.
 */
public final class BrateNixSetCallback implements IBrateNix.Callback {
    public final CancellableContinuation<Object> continuation;
    public final CoroutineScope lock;
    public final Ref.BooleanRef isCompleted;
    public final Ref.ObjectRef<Object> callback;

    public BrateNixSetCallback(CancellableContinuation<Object> continuation, CoroutineScope lock, Ref.BooleanRef isCompleted, Ref.ObjectRef<Object> callback) {
        this.continuation = continuation;
        this.lock = lock;
        this.isCompleted = isCompleted;
        this.callback = callback;
    }

    @Override
    public void onBrateNixGetCallback(BrateNixInfo brateNixInfo) {
        Intrinsics.checkNotNullParameter(brateNixInfo, "brateNixInfo");
    }

    @Override
    public void onBrateNixSetCallback(IBrateNix.ResponseResult responseResult) {
        Intrinsics.checkNotNullParameter(responseResult, "responseResult");

        // The response goes to resumeOnce inside SetBrateNixResult, whose invoke() resumes the
        // continuation with it.
        SetBrateNixResult result = new SetBrateNixResult(this.continuation, responseResult);
        BrateNixSetCoroutine.resumeOnce(this.lock, this.isCompleted, this.continuation, this.callback, result);
    }
}
