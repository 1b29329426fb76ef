// Stands in for the Runnable listener of Guava's ListenableFuture.addListener, the first argument of
// MeasurementResultFuture.complete.
package measurement.callbacks;

public interface ToggleCallback extends Runnable {
}
