package app.bratenix;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;

import com.jallatec.xui.adaptapi.car.hev.BrateNixInfo;
import com.jallatec.xui.adaptapi.car.hev.IBrateNix;

/**
 * Mirrors BrateNixGetCallback. Only a set response resumes the continuation, and a get response
 * arriving here is only checked and turned into text.
 */
public final class BrateNixSetCallback implements IBrateNix.Callback {
    public final CancellableContinuation<Object> continuation;
    public final CoroutineScope dispatcher;
    public final Ref.BooleanRef scope;
    public final Ref.ObjectRef<Object> block;

    public BrateNixSetCallback(CancellableContinuation<Object> continuation, CoroutineScope dispatcher, Ref.BooleanRef scope, Ref.ObjectRef<Object> block) {
        this.continuation = continuation;
        this.dispatcher = dispatcher;
        this.scope = scope;
        this.block = block;
    }

    @Override
    public void onBrateNixGetCallback(BrateNixInfo brateNixInfo) {
        Intrinsics.checkNotNullParameter(brateNixInfo, "brateNixInfo");

        brateNixInfo.toString();
    }

    @Override
    public void onBrateNixSetCallback(IBrateNix.ResponseResult responseResult) {
        Intrinsics.checkNotNullParameter(responseResult, "responseResult");

        responseResult.toString();

        // The response goes to resumeOnce inside SetBrateNixResult, whose invoke() resumes the
        // continuation with it.
        SetBrateNixResult result = new SetBrateNixResult(this.continuation, responseResult);
        BrateNixSetCoroutine.resumeOnce(this.dispatcher, this.scope, this.continuation, this.block, result);
    }
}
