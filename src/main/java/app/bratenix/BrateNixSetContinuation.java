/*
 * Holds the suspension state of BrateNixMapper.setBrateNixInfo: result keeps the value it was
 * resumed with, and label keeps its state.
 */
package app.bratenix;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BrateNixSetContinuation extends ContinuationImpl {
    public final BrateNixMapper owner;
    public Object result;
    public int label;

    public BrateNixSetContinuation(BrateNixMapper owner, Continuation<Object> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added here, and the lower bits of label are kept as they were.
        this.label = this.label | Integer.MIN_VALUE;

        // Re-enters setBrateNixInfo with a null first argument and this same object.
        return this.owner.setBrateNixInfo(null, this);
    }
}
