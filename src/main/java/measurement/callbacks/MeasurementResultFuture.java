package measurement.callbacks;

import T2.n_2;

import java.util.concurrent.Future;

/**
 * A Future with an extra complete method that takes a ToggleCallback and a result.
 */
public interface MeasurementResultFuture extends Future {
    void complete(ToggleCallback callback, n_2 result);
}
