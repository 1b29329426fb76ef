package app.bratenix;

import app.resume.ResumeLambda;

import com.jallatec.xui.adaptapi.car.hev.BrateNixInfo;
import com.jallatec.xui.adaptapi.car.hev.IBrateNix;
import com.google.gson.Gson;

/**
 * Only a get response resumes the waiting continuation. A set response arriving here is only
 * checked and turned into text.
 */
public final class BrateNixGetCallback implements IBrateNix.Callback {
    public final M6.h_2 continuation;
    public final M6.v_2 dispatcher;
    public final v5.u_2 scope;
    public final v5.y_2 block;

    public BrateNixGetCallback(M6.h_2 continuation, M6.v_2 dispatcher, v5.u_2 scope, v5.y_2 block) {
        this.continuation = continuation;
        this.dispatcher = dispatcher;
        this.scope = scope;
        this.block = block;
    }

    @Override
    public void onBrateNixGetCallback(BrateNixInfo brateNixInfo) {
        v5.l_2.e(brateNixInfo, "brateNixInfo");

        // The JSON string is built and then dropped.
        new Gson().toJson(brateNixInfo);

        // resumeOnce receives the info wrapped together with the continuation, not the info alone.
        ResumeLambda resume = new ResumeLambda(3, this.continuation, brateNixInfo);
        BrateNixQueryCoroutine.resumeOnce(this.dispatcher, this.scope, this.continuation, this.block, resume);
    }

    @Override
    public void onBrateNixSetCallback(IBrateNix.ResponseResult responseResult) {
        v5.l_2.e(responseResult, "responseResult");

        responseResult.toString();
    }
}
