package app.bratenix;

import com.jallatec.xui.adaptapi.car.hev.IBrateNix;

/**
 * Resumes the continuation with the ResponseResult as received. No check of its value is made
 * here.
 */
public final class SetBrateNixResult implements u5.a_2 {
    public final M6.h_2 continuation;
    public final IBrateNix.ResponseResult response;

    public SetBrateNixResult(M6.h_2 continuation, IBrateNix.ResponseResult response) {
        this.continuation = continuation;
        this.response = response;
    }

    @Override
    public Object c() {
        this.continuation.j(this.response);
        return h5.q_2.a;
    }
}
