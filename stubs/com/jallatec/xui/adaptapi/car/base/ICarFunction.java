// Stand-in for the car maker's adapt-API interface car.base.ICarFunction (vendor SDK on the head
// unit): function values per (function id, zone) and their watchers. Members as the app calls or
// overrides them.
package com.jallatec.xui.adaptapi.car.base;

import com.jallatec.xui.adaptapi.FunctionStatus;

/**
 * Declares only abstract methods, so all behavior comes from implementations; overloads add an
 * optional zone, and float values go through the Customize methods instead of the int ones.
 */
public interface ICarFunction {

    boolean registerFunctionValueWatcher(IFunctionValueWatcher watcher);

    boolean registerFunctionValueWatcher(int functionId, IFunctionValueWatcher watcher);

    boolean registerFunctionValueWatcher(int[] functionIds, IFunctionValueWatcher watcher);

    boolean unregisterFunctionValueWatcher(IFunctionValueWatcher watcher);

    FunctionStatus isFunctionSupported(int functionId);

    FunctionStatus isFunctionSupported(int functionId, int zone);

    FunctionStatus isFunctionSupported(int functionId, int zone, int value);

    int[] getSupportedFunctionZones(int functionId);

    int[] getSupportedFunctionValue(int functionId);

    int[] getSupportedFunctionValue(int functionId, int zone);

    int getFunctionValue(int functionId);

    int getFunctionValue(int functionId, int zone);

    boolean setFunctionValue(int functionId, int value);

    boolean setFunctionValue(int functionId, int zone, int value);

    float getCustomizeFunctionValue(int functionId);

    float getCustomizeFunctionValue(int functionId, int zone);

    boolean setCustomizeFunctionValue(int functionId, float value);

    boolean setCustomizeFunctionValue(int functionId, int zone, float value);

    interface IFunctionValueWatcher {
        void onFunctionChanged(int functionId);

        void onFunctionValueChanged(int functionId, int zone, int value);

        void onSupportedFunctionStatusChanged(int functionId, int zone, FunctionStatus status);

        void onCustomizeFunctionValueChanged(int functionId, int zone, float value);

        void onSupportedFunctionValueChanged(int functionId, int[] values);
    }
}
