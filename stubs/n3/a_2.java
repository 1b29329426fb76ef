// Stand-in for the R8-merged static holder n3.a_2; here its Compose member t = TextUnitKt.getSp(Int)
// (the packed TextUnit). Other members of this merged holder belong to their own libraries:
// l = kotlin.ResultKt.createFailure (the boxed failure h5.k_2), c = privacy-sandbox's
// CoroutineAdapter asListenableFuture(Deferred), through kotlinx-coroutines-guava, as a MeasurementResultFuture.
package n3;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.guava.ListenableFutureKt;

import measurement.callbacks.MeasurementResultFuture;
import measurement.callbacks.ToggleCallback;

public final class a_2 {
    private a_2() {
    }

    public static long t(int value) {
        return androidx.compose.ui.unit.TextUnitKt.packSp((float) value);
    }

    public static h5.k_2 l(Throwable exception) {
        return new h5.k_2(exception);
    }

    public static MeasurementResultFuture c(Deferred<?> deferred) {
        final ListenableFuture<?> future = ListenableFutureKt.asListenableFuture(deferred);
        return new MeasurementResultFuture() {
            @Override
            public void complete(ToggleCallback callback, T2.n_2 executor) {
                future.addListener(callback, executor);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return future.cancel(mayInterruptIfRunning);
            }

            @Override
            public boolean isCancelled() {
                return future.isCancelled();
            }

            @Override
            public boolean isDone() {
                return future.isDone();
            }

            @Override
            public Object get() throws InterruptedException, ExecutionException {
                return future.get();
            }

            @Override
            public Object get(long timeout, TimeUnit unit)
                    throws InterruptedException, ExecutionException, TimeoutException {
                return future.get(timeout, unit);
            }
        };
    }
}
