/*
 * Tracks the charging-status value of ICarFunction id 605028608 with a debounce on the main
 * looper. register() obtains the car function, installs ChargingStatusWatcher and seeds status and
 * pendingStatus from the current value; the watcher then passes each reading to dispatchStatus,
 * which schedules a ChargingStatusRunnable 1000 ms later. ChargeEventHandler objects are collected
 * in callbacks under that list's own lock.
 */
package app.charge;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.os.Looper;

import app.car.CarSensorRepository;

import com.jallatec.xui.adaptapi.car.base.ICarFunction;

import java.util.ArrayList;
import timber.log.Timber;

public final class ChargingStatusMonitor {
    public final ArrayList<ChargeEventHandler> callbacks = new ArrayList<>();
    /**
     * Bound to the main looper, so debounce runnables run on the main thread whatever thread
     * dispatchStatus is called from.
     */
    public final Handler handler;
    public final ChargingStatusWatcher watcher;
    /**
     * status is the last accepted value, pendingStatus the latest reading, and lastChangeTime the
     * moment of the latest reading that differed from status.
     */
    public int status;
    public int pendingStatus;
    public long lastChangeTime;


    public ICarFunction carFunction;
    public ChargingStatusRunnable pendingRunnable;

    public ChargingStatusMonitor() {
        this.handler = new Handler(Looper.getMainLooper());

        this.watcher = new ChargingStatusWatcher(this);
    }

    public final void dispatchStatus(int newStatus) {
        long now = System.currentTimeMillis();

        // Any earlier pending runnable is cancelled first, so only the newest reading can take
        // effect. Example: with status 1, readings 2 then 1 within a second leave status 1 and
        // nothing scheduled.
        if (this.pendingRunnable != null) {
            this.handler.removeCallbacks(this.pendingRunnable);
            this.pendingRunnable = null;
        }

        if (newStatus == this.status) {
            this.pendingStatus = newStatus;
            return;
        }

        // the new status is only reported after it has held for the debounce time
        long debounce = 1000;
        this.pendingStatus = newStatus;
        this.lastChangeTime = now;
        this.pendingRunnable = new ChargingStatusRunnable(newStatus, 1, this);
        this.handler.postDelayed(this.pendingRunnable, debounce);

    }

    public final void register() {
        try {
            this.carFunction = CarSensorRepository.getCarFunction();
            // The registration result decides whether the current value is read; on false, status
            // and pendingStatus keep their earlier values, 0 on a new monitor.
            if (carFunction.registerFunctionValueWatcher(605028608, this.watcher)) {
                int currentStatus;
                try {
                    ICarFunction carFunction = this.carFunction;
                    // carFunction is read into a local, and null falls back to 0.
                    currentStatus = carFunction != null ? carFunction.getFunctionValue(605028608) : 0;
                } catch (Exception e) {
                    Timber.e(e, "Error getting current charging status");
                    // A read failure is logged here and again by the outer catch before it leaves
                    // register().
                    throw e;
                }
                status = currentStatus;
                pendingStatus = status;
            } else {
                Timber.e("Failed to register function value watcher for charging status");
            }
        } catch (Exception e) {
            Timber.e(e, "Error during initialization");
            throw e;
        }
    }

    public final void addCallback(ChargeEventHandler callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Duplicates are found with List.contains, so by equals, and are only warned about, never
        // added twice.
        synchronized (this.callbacks) {
            if (!this.callbacks.contains(callback)) {
                this.callbacks.add(callback);
            } else {
                Timber.w("Callback already registered");
            }
        }
    }
}
