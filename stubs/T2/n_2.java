// Stands in for java.util.concurrent.Executor as the listener executor of Guava's ListenableFuture.addListener
// (R8 name T2.n_2), the second argument of MeasurementResultFuture.complete.
package T2;

import java.util.concurrent.Executor;

public interface n_2 extends Executor {
}
