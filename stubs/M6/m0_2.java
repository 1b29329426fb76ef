// Stands in for kotlinx.coroutines.CompletableJob as SupervisorJob() makes it (R8 name M6.m0_2): a JobImpl
// whose children's failures do not cancel it, as kotlinx's SupervisorJobImpl.
package M6;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public final class m0_2 extends JobImpl {
    public m0_2(Job parent) {
        super(parent);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
