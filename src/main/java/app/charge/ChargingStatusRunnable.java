package app.charge;

import timber.log.Timber;

/**
 * Reports a debounced charging-status change, but only if it is still pending when the delay
 * expires. Mirrors PlugStatusRunnable; the delay is given in seconds.
 */
public final class ChargingStatusRunnable implements Runnable {
    public final int expectedStatus;
    public final int delaySeconds;
    public final ChargingStatusMonitor monitor;

    public ChargingStatusRunnable(int expectedStatus, int delaySeconds, ChargingStatusMonitor monitor) {
        this.expectedStatus = expectedStatus;
        this.delaySeconds = delaySeconds;
        this.monitor = monitor;
    }

    @Override
    public void run() {
        // A newer change alters pendingStatus or resets lastChangeTime, so a stale run reports
        // nothing.
        if (monitor.pendingStatus == expectedStatus && System.currentTimeMillis() - monitor.lastChangeTime >= delaySeconds * 1000L) {
            monitor.status = expectedStatus;

            // Callbacks run under the list's lock; 1 means charging.
            synchronized (monitor.callbacks) {
                for (ChargeEventHandler callback : monitor.callbacks) {
                    try {
                        callback.handleChargeEvent(expectedStatus == 1);
                    } catch (Exception e) {
                        Timber.e(e, "Error notifying callback");
                        throw e;
                    }
                }
            }
        }
        // Cleared on both paths, so the next dispatch has no finished run to cancel.
        monitor.pendingRunnable = null;
    }
}
