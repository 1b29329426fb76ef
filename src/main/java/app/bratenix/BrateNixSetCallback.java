package app.bratenix;

import com.jallatec.xui.adaptapi.car.hev.BrateNixInfo;
import com.jallatec.xui.adaptapi.car.hev.IBrateNix;

/**
 * Mirrors BrateNixGetCallback. Only a set response resumes the continuation, and a get response
 * arriving here is only checked and turned into text.
 */
public final class BrateNixSetCallback implements IBrateNix.Callback {
    public final M6.h_2 continuation;
    public final M6.v_2 dispatcher;
    public final v5.u_2 scope;
    public final v5.y_2 block;

    public BrateNixSetCallback(M6.h_2 continuation, M6.v_2 dispatcher, v5.u_2 scope, v5.y_2 block) {
        this.continuation = continuation;
        this.dispatcher = dispatcher;
        this.scope = scope;
        this.block = block;
    }

    @Override
    public void onBrateNixGetCallback(BrateNixInfo brateNixInfo) {
        v5.l_2.e(brateNixInfo, "brateNixInfo");

        brateNixInfo.toString();
    }

    @Override
    public void onBrateNixSetCallback(IBrateNix.ResponseResult responseResult) {
        v5.l_2.e(responseResult, "responseResult");

        responseResult.toString();

        // The response goes to resumeOnce inside SetBrateNixResult, whose c() resumes the
        // continuation with it.
        SetBrateNixResult result = new SetBrateNixResult(this.continuation, responseResult);
        BrateNixSetCoroutine.resumeOnce(this.dispatcher, this.scope, this.continuation, this.block, result);
    }
}
