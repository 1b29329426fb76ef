/*
 * Listener that ChargingStatusMonitor.register installs for id 605028608; it hands each new value
 * of that id to the monitor's dispatchStatus and ignores other ids and the three
 * supported/customize callbacks.
 */
package app.charge;

import com.jallatec.xui.adaptapi.FunctionStatus;
import com.jallatec.xui.adaptapi.car.base.ICarFunction;
import timber.log.Timber;

public final class ChargingStatusWatcher implements ICarFunction.IFunctionValueWatcher {
    public final ChargingStatusMonitor monitor;

    public ChargingStatusWatcher(ChargingStatusMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onFunctionChanged(int areaId) {
        // This event carries no value, so the current one is read through the monitor's
        // carFunction, using 0 when that is null.
        if (areaId == 605028608) {
            int status;
            try {
                ICarFunction carFunction = monitor.carFunction;
                status = carFunction != null ? carFunction.getFunctionValue(605028608) : 0;
            } catch (Exception e) {
                Timber.e(e, "Error getting current charging status");
                // The logged error is rethrown to the caller of the watcher callback, and
                // dispatchStatus is skipped.
                throw e;
            }

            monitor.dispatchStatus(status);
        }
    }

    @Override
    public void onFunctionValueChanged(int areaId, int area, int value) {
        // The value comes with the event and is dispatched as is; area is not checked.
        if (areaId == 605028608) {
            monitor.dispatchStatus(value);
        }
    }

    @Override
    public void onSupportedFunctionStatusChanged(int areaId, int status, FunctionStatus functionStatus) {
    }

    @Override
    public void onCustomizeFunctionValueChanged(int areaId, int area, float status) {
    }

    @Override
    public void onSupportedFunctionValueChanged(int areaId, int[] values) {
    }


}
