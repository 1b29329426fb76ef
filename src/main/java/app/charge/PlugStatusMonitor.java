/*
 * Watches the plug status at ICarFunction id 605225472 and reports a new value only after it has
 * held through a debounce delay on the main looper. register() installs PlugStatusWatcher and
 * seeds plugStatus and pendingStatus; the watcher passes each reading to dispatchPlugStatus, which
 * cancels any pending PlugStatusRunnable and posts a new one. When that runnable fires with the
 * reading unchanged, it updates plugStatus and pendingSince and calls every PlugCallback.
 */
package app.charge;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;

import app.car.CarSensorRepository;

import com.jallatec.xui.adaptapi.car.base.ICarFunction;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public final class PlugStatusMonitor {

    /**
     * A status in this list counts as plugged; PlugStatusRunnable and PlugCallback test old and
     * new values against it.
     */
    public static final List<Integer> PLUGGED_STATUSES =
            CollectionsKt.listOf(new Integer[]{
                    605225481,
                    605225474,
                    605225483,
                    605225475,
                    605225473
            });

    public final ArrayList<PlugCallback> callbacks = new ArrayList<>();
    public final Handler handler;
    /**
     * 255 is both the start value and what readPlugStatus returns without a car function; it is
     * not in PLUGGED_STATUSES, so it counts as unplugged.
     */
    public int plugStatus = 255;
    public int pendingStatus = 255;
    public long lastChangeTime;
    public PlugStatusRunnable pendingRunnable;
    /**
     * Set by PlugStatusRunnable to the time of an unplugged-to-plugged change and reset to null on
     * any change to unplugged.
     */
    public Long pendingSince;

    public ICarFunction carFunction;
    public final PlugStatusWatcher watcher = new PlugStatusWatcher(this);

    public PlugStatusMonitor() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    public int readPlugStatus() {
        try {
            ICarFunction carFunction = this.carFunction;
            // Returns 255 until register() has set carFunction.
            return carFunction != null ? carFunction.getFunctionValue(605225472) : 255;
        } catch (Exception e) {
            Timber.e(e, "Error getting current plug status");
            throw e;
        }
    }

    public void dispatchPlugStatus(int newStatus) {
        long now = System.currentTimeMillis();

        if (this.pendingRunnable != null) {
            this.handler.removeCallbacks(this.pendingRunnable);
            this.pendingRunnable = null;
        }

        // A reading equal to plugStatus only cancels the pending change: a brief flip away and
        // back within the delay leaves plugStatus untouched and calls no callback.
        if (newStatus == this.plugStatus) {
            this.pendingStatus = newStatus;
            return;
        }

        // a change from 605225481 to 605225482 has to hold longer before it is reported
        long debounce = (this.plugStatus == 605225481 && newStatus == 605225482) ? 5000 : 1000;
        this.pendingStatus = newStatus;
        this.lastChangeTime = now;
        // The delay goes into the runnable too, so when it fires it can check that lastChangeTime
        // is at least that old.
        this.pendingRunnable = new PlugStatusRunnable(this, newStatus, debounce);
        this.handler.postDelayed(this.pendingRunnable, debounce);

    }

    public final void register() {
        try {
            this.carFunction = CarSensorRepository.getCarFunction();
            if (carFunction.registerFunctionValueWatcher(605225472, this.watcher)) {
                // Both fields start equal to the real current value, so the first differing
                // reading is debounced against it rather than against 255; a read error is
                // rethrown through the catch below.
                pendingStatus = plugStatus = readPlugStatus();
            } else {
                Timber.e("Failed to register function value watcher for plug state");
            }
        } catch (Exception e) {
            Timber.e(e, "Error during initialization");
            throw e;
        }
    }

    public final void addCallback(PlugCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Duplicates are found with List.contains, so by equals, and are only warned about.
        synchronized (this.callbacks) {
            if (!this.callbacks.contains(callback)) {
                this.callbacks.add(callback);
            } else {
                Timber.w("Callback already registered");
            }
        }
    }
}
