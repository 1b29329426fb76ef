/*
 * Listener for id 605225472 registered by PlugStatusMonitor; both value callbacks end in
 * dispatchPlugStatus, and the other three callbacks do nothing.
 */
package app.charge;

import com.jallatec.xui.adaptapi.FunctionStatus;
import com.jallatec.xui.adaptapi.car.base.ICarFunction;

public final class PlugStatusWatcher implements ICarFunction.IFunctionValueWatcher {
    public final PlugStatusMonitor monitor;

    public PlugStatusWatcher(PlugStatusMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onFunctionChanged(int areaId) {
        if (areaId == 605225472) {
            // No value comes with this event, so it is read back; readPlugStatus gives 255 without
            // a car function and rethrows a read error before any dispatch.
            int newStatus = monitor.readPlugStatus();
            monitor.dispatchPlugStatus(newStatus);
        }
    }

    @Override
    public void onFunctionValueChanged(int areaId, int area, int value) {
        if (areaId == 605225472) {
            // The pushed value is used as is; the area argument is ignored.
            monitor.dispatchPlugStatus(value);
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
