package app.bratenix;

import java.util.concurrent.TimeoutException;

public final class BrateNixSetContinuation extends n5.c_2 {
    public final BrateNixMapper owner;
    public Object result;
    public int label;

    public BrateNixSetContinuation(BrateNixMapper owner, n5.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object o(Object obj) throws TimeoutException {
        this.result = obj;
        // Sets the sign bit of label and keeps its low bits, the same as 0x80000000.
        this.label = this.label | Integer.MIN_VALUE;

        // Re-enters setBrateNixInfo with a null first argument and this same object.
        return this.owner.setBrateNixInfo(null, this);
    }
}
