/*
 * Completes a waiting set coroutine with the IBrateNix response; BrateNixSetCallback creates it
 * and hands it to resumeOnce.
 */
package app.bratenix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CancellableContinuation;

import com.jallatec.xui.adaptapi.car.hev.IBrateNix;

public final class SetBrateNixResult implements Function0<Unit> {
    public final CancellableContinuation<Object> continuation;
    public final IBrateNix.ResponseResult response;

    public SetBrateNixResult(CancellableContinuation<Object> continuation, IBrateNix.ResponseResult response) {
        this.continuation = continuation;
        this.response = response;
    }

    @Override
    public Unit invoke() {
        // The response is passed as a plain value, so resumeWith treats it as a successful result.
        this.continuation.resumeWith(this.response);
        return Unit.INSTANCE;
    }
}
