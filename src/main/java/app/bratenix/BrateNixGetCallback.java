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
 * checked and turned into text.
 */
public final class BrateNixGetCallback implements IBrateNix.Callback {
    public final CancellableContinuation<Object> continuation;
    public final CoroutineScope dispatcher;
    public final Ref.BooleanRef scope;
    public final Ref.ObjectRef<Object> block;

    public BrateNixGetCallback(CancellableContinuation<Object> continuation, CoroutineScope dispatcher, Ref.BooleanRef scope, Ref.ObjectRef<Object> block) {
        this.continuation = continuation;
        this.dispatcher = dispatcher;
        this.scope = scope;
        this.block = block;
    }

    @Override
    public void onBrateNixGetCallback(BrateNixInfo brateNixInfo) {
        Intrinsics.checkNotNullParameter(brateNixInfo, "brateNixInfo");

        // The JSON string is built and then dropped.
        new Gson().toJson(brateNixInfo);

        // resumeOnce receives the info wrapped together with the continuation, not the info alone.
        ResumeLambda resume = new ResumeLambda(3, this.continuation, brateNixInfo);
        BrateNixQueryCoroutine.resumeOnce(this.dispatcher, this.scope, this.continuation, this.block, resume);
    }

    @Override
    public void onBrateNixSetCallback(IBrateNix.ResponseResult responseResult) {
        Intrinsics.checkNotNullParameter(responseResult, "responseResult");

        responseResult.toString();
    }
}
