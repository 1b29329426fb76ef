package app.bratenix;

import java.util.concurrent.TimeoutException;

public final class BrateNixGetContinuation extends n5.c_2 {
    public final BrateNixMapper owner;
    public Object result;
    public int label;

    public BrateNixGetContinuation(BrateNixMapper owner, n5.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object o(Object result) throws TimeoutException {
        this.result = result;
        // Sets the sign bit of label and keeps its low bits; 0x80000000 equals Integer.MIN_VALUE.
        this.label = this.label | 0x80000000;

        // Re-enters fetchBrateNixInfo with this same object.
        return owner.fetchBrateNixInfo(this);
    }
}
