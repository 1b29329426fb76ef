/*
 * Holds the suspension state of BrateNixMapper.fetchBrateNixInfo: result keeps the value the
 * coroutine was resumed with, and label keeps its state.
 */
package app.bratenix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BrateNixGetContinuation extends ContinuationImpl {
    public final BrateNixMapper owner;
    public Object result;
    public int label;

    public BrateNixGetContinuation(BrateNixMapper owner, Continuation<Object> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, and the lower bits of label keep their earlier value.
        this.label = this.label | Integer.MIN_VALUE;

        // Re-enters fetchBrateNixInfo with this same object.
        return owner.fetchBrateNixInfo(this);
    }
}
