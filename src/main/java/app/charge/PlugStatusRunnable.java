/*
 * Debounce callback posted by PlugStatusMonitor.dispatchPlugStatus: it commits expectedStatus as
 * the monitor's plugStatus only if no newer reading has arrived and the full delay has passed,
 * then calls each registered PlugCallback with it.
 */
package app.charge;

import timber.log.Timber;

public final class PlugStatusRunnable implements Runnable {
    public final int expectedStatus;
    public final long delayMillis;
    public final PlugStatusMonitor monitor;

    public PlugStatusRunnable(PlugStatusMonitor monitor, int expectedStatus, long delayMillis) {
        this.monitor = monitor;
        this.expectedStatus = expectedStatus;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        // pendingStatus changes on any newer reading and lastChangeTime moves on a newer differing
        // one, so a stale run does nothing. Example: delay 1000, change at t=0, run at t=1000
        // passes.
        if (monitor.pendingStatus == expectedStatus && System.currentTimeMillis() - monitor.lastChangeTime >= delayMillis) {
            // wasPlugged is read before plugStatus is overwritten, so pendingSince is set only on
            // an unplugged-to-plugged change, cleared on any change to unplugged, and kept on a
            // plugged-to-plugged change.
            boolean wasPlugged = PlugStatusMonitor.PLUGGED_STATUSES.contains(monitor.plugStatus);
            boolean nowPlugged = PlugStatusMonitor.PLUGGED_STATUSES.contains(expectedStatus);
            if (!wasPlugged && nowPlugged) {
                monitor.pendingSince = System.currentTimeMillis();
            } else if (!nowPlugged) {
                monitor.pendingSince = null;
            }
            monitor.plugStatus = expectedStatus;

            // Callbacks run on the handler thread while holding the list lock; one that throws
            // stops the rest.
            synchronized (monitor.callbacks) {
                for (PlugCallback callback : monitor.callbacks) {
                    try {
                        callback.onPlugStatusChanged(expectedStatus);
                    } catch (Exception e) {
                        Timber.e(e, "Error notifying callback");
                        throw e;
                    }
                }
            }
        }
        // Cleared whether or not the checks passed.
        monitor.pendingRunnable = null;
    }
}
