/*
 * Implements the car adapter and connectable interfaces in one class with a private constructor
 * and a static accessor, exposing per-area managers, a function-value interface through the inner
 * class, connection lifecycle calls and handlers for property changes. As written, every manager
 * getter and the accessor return null, the inner class answers every query with null, 0 or false,
 * and the connection and handler methods have empty bodies, so no data or events pass through this
 * type.
 */
package com.drataza.adaptapi.car.impl;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.jallatec.xui.adaptapi.FunctionStatus;
import com.jallatec.xui.adaptapi.binder.IConnectable;
import com.jallatec.xui.adaptapi.car.ICar;
import com.jallatec.xui.adaptapi.car.base.ICarFunction;
import com.jallatec.xui.adaptapi.car.base.ICarInfo;
import com.jallatec.xui.adaptapi.car.crypto.ICarCrypto;
import com.jallatec.xui.adaptapi.car.diagnostics.IDiagnostics;
import com.jallatec.xui.adaptapi.car.hev.IHev;
import com.jallatec.xui.adaptapi.car.privatelock.IPrivateLock;
import com.jallatec.xui.adaptapi.car.sensor.ISensor;
import com.jallatec.xui.adaptapi.car.userprofile.ICarKey;
import com.jallatec.xui.adaptapi.car.userprofile.IUserProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ICarImpl implements ICar, IConnectable{
    public static final String TAG = "ZKAdaptAPI-R-2025-01-20";
    public static final boolean DEBUG = true;
    /**
     * Static volatile holder for one shared instance; getinstance returns null without assigning
     * it, so it stays null.
     */
    private static volatile ICarImpl mICarImpl;
    private static final String FUNCTION_ID = "function_id";
    /**
     * Public keys that take the class's fully qualified name as a prefix, which keeps them
     * distinct from keys defined in other packages.
     */
    public static final String SETTING_FUNC_VALUE_CHANGE = "com.drataza.adaptapi.car.impl.ICarImpl.setting_func_value_change";
    public static final String SETTING_FUNC_BRIGHTNESS_SETTING = "com.drataza.adaptapi.car.impl.ICarImpl.brightness";
    public static final String SETTING_FUNC_DAYMODE_SETTING = "com.drataza.adaptapi.car.impl.ICarImpl.theme";

    /**
     * Like every manager getter here, this returns null, so a caller must check the result before
     * calling into it.
     */
    @Override
    public IPrivateLock getPrivateLockManager() {
        return null;
    }

    /**
     * Starts true, and no method of this class writes it.
     */
    private boolean mIsFunctionWatcherEmpty = true;

    /**
     * Four constants passing the values 0 to 3, but the constructor does not store its argument
     * and getIndex returns 0 for each constant.
     */
    public enum WatchImplStatus{
        IHvacImplManager(0x00),
        ISettingImplManager(0x01),
        ISensorImplManager(0x02),
        IHevImplManager(0x03);
        private int index;
        WatchImplStatus(int index){

        }

        public int getIndex(){
            return 0;
        }
    }
    @Override
    public ICarCrypto getCarCryptoManager() {
        return null;
    }

    @Override
    public ICarInfo getCarInfoManager() {
        return null;
    }
    @Override
    public ICarKey getCarKeyManager() {
        return null;
    }

    @Override
    public IHev getHevManager() {
        return null;
    }

    @Override
    public IDiagnostics getDiagnosticManager() {
        return null;
    }

    @Override
    public ICarFunction getICarFunction() {
        return null;
    }

    /**
     * The connection state, function id and status are received but not used, so nothing is
     * forwarded to any watcher.
     */
    public void handleSettingStateChanged(int connectState, int functionid, FunctionStatus status){

    }
    @Override
    public void registerConnectWatcher(IConnectWatcher connectWatcher) {

    }

    @Override
    public void unregisterConnectWatcher() {

    }

    @Override
    public void connect() {

    }
    public void disconnect(){

    }
    @Override
    public ISensor getSensorManager() {
        return null;
    }

    /**
     * A non-static inner class, so each instance is bound to an enclosing ICarImpl. Each overload
     * without a segment argument mirrors one that takes a segment. Every method returns false, 0
     * or null, so a setter never reports success and isFunctionSupported yields null rather than a
     * status.
     */
    public class ICarFuncImpl implements ICarFunction{

        @Override
        public boolean registerFunctionValueWatcher(IFunctionValueWatcher watcher) {
            return false;
        }

        @Override
        public boolean unregisterFunctionValueWatcher(IFunctionValueWatcher watcher) {
            return false;
        }

        @Override
        public boolean registerFunctionValueWatcher(int functionid, IFunctionValueWatcher watcher) {
            return false;
        }

        @Override
        public boolean registerFunctionValueWatcher(int[] functionid, IFunctionValueWatcher watcher) {
            return false;
        }

        @Override
        public FunctionStatus isFunctionSupported(int functionid, int segment) {
            return null;
        }

        @Override
        public int[] getSupportedFunctionZones(int functionid) {
            return null;
        }

        @Override
        public int[] getSupportedFunctionValue(int functionid, int segment) {
            return null;
        }

        @Override
        public int getFunctionValue(int functionid, int segment) {
            return 0;
        }

        @Override
        public boolean setFunctionValue(int functionid, int segment, int value) {
            return false;
        }

        @Override
        public float getCustomizeFunctionValue(int functionid, int segment) {
            return 0;
        }

        @Override
        public boolean setCustomizeFunctionValue(int functionid, int segment, float f) {
            return false;
        }

        /**
         * Varargs lets callers pass zero or more ids; passing none gives an empty array, not null.
         */
        public boolean registerFunctionValueWatcherWithArrayLocked(IFunctionValueWatcher functionValueWatcher, int... some){
            return false;
        }
        @Override
        public FunctionStatus isFunctionSupported(int functionid, int segment, int value) {
            return null;
        }
        @Override
        public float getCustomizeFunctionValue(int functionid) {
            return 0;
        }

        @Override
        public int[] getSupportedFunctionValue(int functionid) {
            return null;
        }
        @Override
        public int getFunctionValue(int functionid) {
            return 0;
        }
        @Override
        public boolean setFunctionValue(int functionid, int value) {
            return false;
        }
        @Override
        public boolean setCustomizeFunctionValue(int functionid, float f) {
            return false;
        }
        @Override
        public FunctionStatus isFunctionSupported(int functionid) {
            return null;
        }

    }
    private void init(){

    }
    private void unInit(){

    }
    public IUserProfile getUserProfileManager() {
        return null;
    }
    /**
     * Returns null, and the constructor does not keep its context argument in any field.
     */
    public Context getCarImplContext(){
        return null;
    }
    private ICarImpl(Context context){

    }

    /**
     * Returns null for any context, so the private constructor is never reached through this
     * method.
     */
    public static ICarImpl getinstance(Context context){
        return null;
    }
    public void broadcastFunctionValueChanged(int status_ROC, int mScreenNum){

    }
    private static final String COM_GEELY_PMA_SETTINGS = "com.geely.pma.settings";
    public static final String VALUE = "value";
    public static final String FUNCTIONID = "functionid";
    /**
     * Static, so one map is shared by all instances; SparseArray keys by int without boxing, and
     * each key maps to a list of watchers.
     */
    private static final SparseArray<List<ICarFunction.IFunctionValueWatcher>> mCallbacks = new SparseArray<>();
    private Intent intent;
    private SharedPreferences sharedPreferencesData;
    /**
     * AtomicBoolean starting false, which would allow a one-time compare-and-set check across
     * threads.
     */
    private final AtomicBoolean isUserProfileInit = new AtomicBoolean(false);
    /**
     * Four flags, all false on creation, matching the number of WatchImplStatus constants.
     */
    private boolean[] container = new boolean[4];
    /**
     * These handlers take a state code, a function id and a new value of one type each, and all
     * have empty bodies.
     */
    public void handleIntPropChanged(int status_ROC, int functionId, int value){

    }
    public void handleSupportedFunctionValueChanged(int status_ROC, int functionid, int[] intValues){

    }

    public void handleFloatPropChanged(int status_ROC, int functionId, float value){

    }
    public void handleBooleanPropChanged(int status_ROC, int functionId, boolean value){

    }

    /**
     * Created empty with the instance and final, so the list object itself is never replaced.
     */
    private final ArrayList<IConnectWatcher> mWatchers = new ArrayList<>();
    public void disConnectCarService(){

    }

}
