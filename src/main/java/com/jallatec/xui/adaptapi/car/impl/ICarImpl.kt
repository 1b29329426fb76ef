/*
 * Implements the car adapter and connection interfaces with a connection flag, one watcher slot
 * and managers built fresh on each getter call. connect() raises the flag at once and delivers
 * onConnected on the main thread 100 ms later, while disconnect() lowers it and calls
 * onDisConnected right away on the caller's thread. The function, trip, charging and sensor
 * managers keep no state: queries answer active or fixed numbers such as 50, and setters and
 * registrations log and mostly return true. Registered listeners and callbacks are never invoked.
 * The diagnostics, car info, key and user-profile getters return null.
 */
package com.jallatec.xui.adaptapi.car.impl

import android.os.Handler
import android.os.Looper
import com.jallatec.xui.adaptapi.FunctionStatus
import com.jallatec.xui.adaptapi.binder.IConnectable
import com.jallatec.xui.adaptapi.car.ICar
import com.jallatec.xui.adaptapi.car.base.ICarFunction
import com.jallatec.xui.adaptapi.car.base.ICarInfo
import com.jallatec.xui.adaptapi.car.crypto.ICarCrypto
import com.jallatec.xui.adaptapi.car.diagnostics.IDiagnostics
import com.jallatec.xui.adaptapi.car.hev.BrateNixInfo
import com.jallatec.xui.adaptapi.car.hev.IBrateNix
import com.jallatec.xui.adaptapi.car.hev.ICharging
import com.jallatec.xui.adaptapi.car.hev.IHev
import com.jallatec.xui.adaptapi.car.hev.ITripData
import com.jallatec.xui.adaptapi.car.privatelock.IPrivateLock
import com.jallatec.xui.adaptapi.car.sensor.ISensor
import com.jallatec.xui.adaptapi.car.sensor.ISensorGroup
import com.jallatec.xui.adaptapi.car.sensor.ISensorGroupValue
import com.jallatec.xui.adaptapi.car.userprofile.ICarKey
import com.jallatec.xui.adaptapi.car.userprofile.IUserProfile
import logging.AgentLog
import java.util.Calendar

class ICarImpl : ICar, IConnectable {

    companion object {
        private const val TAG = "ICarImpl"
    }

    /**
     * Only the delayed runnable in connect() reads this flag. Nothing else branches on it, so
     * queries and setters answer the same whether connected or not.
     */
    private var isConnected: Boolean = false
    /**
     * This is a single slot: a second registration replaces the first without notice, and passing
     * null clears it just as unregisterConnectWatcher() does.
     */
    private var connectWatcher: IConnectable.IConnectWatcher? = null

    /**
     * The flag is set before this returns, ahead of any notification. Calling it twice within 100
     * ms posts two runnables, so the watcher can hear onConnected twice.
     */
    override fun connect() {
        AgentLog.i(TAG, "connect")
        isConnected = true
        // The Handler is bound to the main looper, so the runnable runs on the main thread
        // whichever thread called connect(). The pending runnable is never removed; disconnect()
        // acts on it only through the flag.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(Runnable {
            // Read when the callback runs, not when it is posted, so a watcher registered within
            // the 100 ms still hears onConnected, and one unregistered by then hears nothing. A
            // disconnect() within the 100 ms cancels the late onConnected.
            val watcher = connectWatcher
            if (isConnected) watcher?.onConnected()
        }, 100)
    }

    /**
     * Notifies synchronously without checking the prior state, so a repeated call, or one without
     * a prior connect(), still delivers onDisConnected each time.
     */
    override fun disconnect() {
        AgentLog.i(TAG, "disconnect")
        isConnected = false
        // Copying to a local makes the null check and the call use the same reference.
        val watcher = connectWatcher
        watcher?.onDisConnected()
    }

    /**
     * A watcher registered after the 100 ms delay has passed never hears onConnected for that
     * connect().
     */
    override fun registerConnectWatcher(watcher: IConnectable.IConnectWatcher?) {
        AgentLog.i(TAG, "registerConnectWatcher")
        connectWatcher = watcher
    }

    override fun unregisterConnectWatcher() {
        AgentLog.i(TAG, "unregisterConnectWatcher")
        connectWatcher = null
    }

    /**
     * Logs, then returns null, so callers have to cope with no diagnostics manager.
     */
    override fun getDiagnosticManager(): IDiagnostics? {
        AgentLog.i(TAG, "get diagnostic manager")
        return null
    }

    /**
     * Returns null without logging, unlike the getters around it.
     */
    override fun getCarInfoManager(): ICarInfo? = null

    /**
     * Builds a new stateless ICarFunction on every call, so writes are not read back:
     * setFunctionValue(id, 0) returns true, yet getFunctionValue(id) still gives 50.
     */
    override fun getICarFunction(): ICarFunction? {
        return object : ICarFunction {
            /**
             * Reports active for any id, including negative or unknown ones. The zone and
             * value-condition overloads below do the same and never return null despite their
             * nullable types.
             */
            override fun isFunctionSupported(functionId: Int): FunctionStatus {
                return FunctionStatus.active
            }

            override fun isFunctionSupported(
                functionId: Int,
                subZone: Int,
            ): FunctionStatus? {
                return FunctionStatus.active
            }

            override fun isFunctionSupported(
                functionId: Int,
                subZone: Int,
                valueCondition: Int,
            ): FunctionStatus? {
                return FunctionStatus.active
            }

            /**
             * Offers 0, 1 and 2 for any function id; the zone overload returns the same array.
             */
            override fun getSupportedFunctionValue(functionId: Int): IntArray {
                return intArrayOf(0, 1, 2)
            }

            override fun getSupportedFunctionValue(
                functionId: Int,
                subZone: Int,
            ): IntArray? {
                return intArrayOf(0, 1, 2)
            }

            /**
             * Reports zones 0 and 1 for any function id.
             */
            override fun getSupportedFunctionZones(functionId: Int): IntArray? {
                return intArrayOf(0, 1)
            }

            /**
             * Logs the method name only, without id or value, and stores nothing; the true return
             * does not mean a later read will change.
             */
            override fun setFunctionValue(functionId: Int, functionValue: Int): Boolean {
                AgentLog.d(TAG, "setFunctionValue")
                return true
            }

            override fun setFunctionValue(
                functionId: Int,
                subZone: Int,
                functionValue: Int,
            ): Boolean {
                AgentLog.d(TAG, "setFunctionValue")
                return true
            }

            /**
             * This Float variant behaves the same way: the value is neither logged nor kept.
             */
            override fun setCustomizeFunctionValue(functionId: Int, functionValue: Float): Boolean {
                AgentLog.d(TAG, "setCustomizeFunctionValue")
                return true
            }

            override fun setCustomizeFunctionValue(
                functionId: Int,
                subZone: Int,
                functionValue: Float,
            ): Boolean {
                AgentLog.d(TAG, "setCustomizeFunctionValue")
                return true
            }

            /**
             * Returns a constant 50 for any id and zone; the Float getters below return 50f the
             * same way.
             */
            override fun getFunctionValue(functionId: Int): Int {
                return 50
            }

            override fun getFunctionValue(functionId: Int, subZone: Int): Int {
                return 50
            }

            override fun getCustomizeFunctionValue(functionId: Int): Float {
                return 50f
            }

            override fun getCustomizeFunctionValue(functionId: Int, subZone: Int): Float {
                return 50f
            }

            /**
             * Keeps no reference to the watcher, so it is never called back, yet true is returned,
             * as by the other overloads.
             */
            override fun registerFunctionValueWatcher(watcher: ICarFunction.IFunctionValueWatcher): Boolean {
                AgentLog.d(TAG, "registerFunctionValueWatcher")
                return true
            }

            override fun registerFunctionValueWatcher(
                functionIds: IntArray,
                watcher: ICarFunction.IFunctionValueWatcher,
            ): Boolean {
                // contentToString prints the ids, for example [3, 7], rather than the array's
                // identity.
                AgentLog.d(TAG, "registerFunctionValueWatcher ${functionIds.contentToString()}")
                return true
            }

            override fun registerFunctionValueWatcher(
                functionId: Int,
                watcher: ICarFunction.IFunctionValueWatcher,
            ): Boolean {
                AgentLog.d(TAG, "registerFunctionValueWatcher")
                return true
            }

            /**
             * Returns true even for a watcher that was never registered.
             */
            override fun unregisterFunctionValueWatcher(watcher: ICarFunction.IFunctionValueWatcher): Boolean {
                AgentLog.d(TAG, "unregisterFunctionValueWatcher")
                return true
            }

        }
    }


    /**
     * Each call creates a new IHev, and its getters create new trip, charging and brake objects on
     * every call, so no setting or listener carries across.
     */
    override fun getHevManager(): IHev {
        return object : IHev {
            /**
             * Trip data reports support for every query but holds no listeners, and its snapshots
             * carry no values.
             */
            override fun getTripData(): ITripData {
                return object : ITripData {
                    override fun isTripDataSupported(): FunctionStatus {
                        return FunctionStatus.active
                    }

                    /**
                     * Always returns 5, because setUpdateFrequencyUnit only logs and the value
                     * never follows it. 5 is one of the four units listed next.
                     */
                    override fun getUpdateFrequencyUnit(): Int {
                        return 5
                    }

                    override fun getSupportedUpdateFrequencyUnit(): IntArray {
                        return intArrayOf(
                            1,
                            5,
                            10,
                            30,
                        )
                    }

                    /**
                     * Ignores the argument, so getUpdateFrequencyUnit keeps returning 5.
                     */
                    override fun setUpdateFrequencyUnit(updateFrequencyUnit: Int) {
                        AgentLog.d(TAG, "setUpdateFrequencyUnit")
                    }

                    /**
                     * The listener is not stored, so no trip updates reach it; the frequency
                     * overload below also drops its unit.
                     */
                    override fun registerTripListener(tripListener: ITripData.ITripListener) {
                        AgentLog.d(TAG, "registerTripListener")
                    }

                    override fun registerTripListener(
                        frequencyUnit: Int,
                        tripListener: ITripData.ITripListener,
                    ) {
                        AgentLog.d(TAG, "registerTripListener")

                    }

                    override fun unregisterTripListener(tripListener: ITripData.ITripListener) {
                        AgentLog.d(TAG, "unregisterTripListener")
                    }

                    /**
                     * Returns a fresh snapshot with no info ids: containsInfoId is false for every
                     * id and getContainsInfoIds is empty, while getInfoValue answers 0f for any id
                     * and every total is zero. Its frequency unit is 1, not the 5 from
                     * getUpdateFrequencyUnit.
                     */
                    override fun getLatestDrivingInfo(): ITripData.IDrivingInfo {
                        return object : ITripData.IDrivingInfo {


                            override fun getFrequencyUnit(): Int {
                                return 1
                            }

                            override fun containsInfoId(infoId: Int): Boolean {
                                return false
                            }

                            override fun getInfoValue(infoId: Int): Float {
                                return 0f
                            }

                            override fun getTripType(): Int {
                                return 0
                            }

                            override fun getInfoType(): Int {
                                return 0
                            }

                            override fun getContainsInfoIds(): IntArray {
                                return intArrayOf()
                            }

                            /**
                             * Duration is a Long zero; the distances below are Int zeros and the
                             * consumptions Float zeros.
                             */
                            override fun getTripDuration(): Long {
                                return 0
                            }

                            override fun getTripDistance(): Int {
                                return 0
                            }

                            override fun getTripEleConsumption(): Float {
                                return 0f
                            }

                            override fun getTripFuelConsumption(): Float {
                                return 0f
                            }

                            override fun getTripDistanceByEle(): Int {
                                return 0
                            }

                            override fun getTripDistanceByFuel(): Int {
                                return 0
                            }

                            override fun getEleDrivingPercentage(): Float {
                                return 0f
                            }

                            override fun getTripDistanceInCurrentDay(): Int {
                                return 0
                            }
                        }
                    }

                    /**
                     * Follows the same empty pattern as the driving snapshot: unit 1, no info ids
                     * and zero averages.
                     */
                    override fun getLatestAvgEnergyInfo(): ITripData.IAvgEnergyInfo {
                        return object : ITripData.IAvgEnergyInfo {

                            override fun getFrequencyUnit(): Int {
                                return 1
                            }

                            override fun containsInfoId(infoId: Int): Boolean {
                                return false
                            }

                            override fun getInfoValue(infoId: Int): Float {
                                return 0f
                            }

                            override fun getTripType(): Int {
                                return 0
                            }

                            override fun getInfoType(): Int {
                                return 0
                            }

                            override fun getContainsInfoIds(): IntArray {
                                return intArrayOf()
                            }

                            override fun getAvgEleConsumption(): Float {
                                return 0f
                            }

                            override fun getAvgFuelConsumption(): Float {
                                return 0f
                            }

                            override fun getAvgEnergyFeedback(): Float {
                                return 0f
                            }

                        }
                    }

                    /**
                     * Returns an empty array rather than null, so callers can iterate without a
                     * null check.
                     */
                    override fun getTripInfo(
                        tripType: Int,
                        infoType: Int,
                    ): Array<ITripData.ITripInfo?>? {
                        return arrayOf()
                    }

                    /**
                     * Echoes the requested tripType and infoType through getTripType and
                     * getInfoType, where the other snapshots report 0. It still carries no info
                     * ids or values.
                     */
                    override fun getLatestTripInfo(
                        tripType: Int,
                        infoType: Int,
                    ): ITripData.ITripInfo? {
                        return object : ITripData.ITripInfo {
                            override fun getFrequencyUnit(): Int {
                                return 1
                            }

                            override fun containsInfoId(infoId: Int): Boolean {
                                return false
                            }

                            override fun getInfoValue(infoId: Int): Float {
                                return 0f
                            }

                            override fun getTripType(): Int {
                                return tripType
                            }

                            override fun getInfoType(): Int {
                                return infoType
                            }

                            override fun getContainsInfoIds(): IntArray {
                                return intArrayOf()
                            }
                        }
                    }

                    /**
                     * Reports active for any trip type; the next overload does the same for any
                     * trip and info type pair.
                     */
                    override fun isTripDataSupported(tripType: Int): FunctionStatus {
                        return FunctionStatus.active
                    }

                    override fun isTripDataSupported(tripType: Int, infoType: Int): FunctionStatus {
                        return FunctionStatus.active;
                    }

                }
            }

            /**
             * Every method of this brake object only logs.
             */
            override fun getBrateNix(): IBrateNix {
                return object : IBrateNix {
                    /**
                     * Returns nothing and calls no callback, so a caller waiting for a reply
                     * through registerCallback gets none.
                     */
                    override fun getBrateNix() {
                        AgentLog.i(TAG, "getBrateNix")
                    }

                    /**
                     * The log text comes from BrateNixInfo's string form.
                     */
                    override fun brateNixSet(brateNixInfo: BrateNixInfo) {
                        AgentLog.i(
                            TAG,
                            "set bratenix: $brateNixInfo"
                        )
                    }

                    /**
                     * The callback is not kept, so unRegisterCallback has nothing to remove and
                     * only logs.
                     */
                    override fun registerCallback(callback: IBrateNix.Callback) {
                        AgentLog.i(TAG, "registerCallback")
                    }

                    override fun unRegisterCallback(callback: IBrateNix.Callback) {
                        AgentLog.i(TAG, "unRegisterCallback")

                    }


                }
            }

            /**
             * This charging object logs each call and keeps nothing, so its getters return empty
             * arrays even after matching setters succeed.
             */
            override fun getChargingManager(): ICharging {
                return object : ICharging {
                    override fun registerListener(listener: ICharging.IChargingListener) {
                        AgentLog.i(TAG, "registerListener")
                    }

                    override fun unregisterListener(listener: ICharging.IChargingListener) {
                        AgentLog.i(TAG, "unregisterListener")
                    }

                    /**
                     * Logs settingType but not the calendars. For example, type 2 logs
                     * "setChargingTimeSetting 2" and returns true, while getChargingTimeSetting(2)
                     * still returns an empty array.
                     */
                    override fun setChargingTimeSetting(
                        settingType: Int,
                        calendars: Array<out Calendar>,
                    ): Boolean {
                        AgentLog
                            .i(TAG, "setChargingTimeSetting $settingType")
                        return true
                    }

                    override fun getChargingTimeSetting(settingType: Int): Array<Calendar> {
                        return arrayOf()
                    }

                    /**
                     * Returns true without keeping the times, so getPreChargingTime stays empty.
                     */
                    override fun setPreChargingTime(
                        startingTime: Calendar,
                        endingTime: Calendar,
                    ): Boolean {
                        AgentLog
                            .i(TAG, "setPreChargingTime")
                        return true
                    }

                    override fun getPreChargingTime(): Array<Calendar> {
                        return arrayOf()
                    }

                    /**
                     * Returns Unit and calls no reservation callback; it only logs.
                     */
                    override fun getLocalReservationCharge() {
                        AgentLog.i(TAG, "getLocalReservationCharge")
                    }

                    /**
                     * Logs enable and mode but not the times: enable 1 with mode 2 logs
                     * "setLocalReservationCharge 1 2".
                     */
                    override fun setLocalReservationCharge(
                        enable: Int,
                        startingTime: Calendar,
                        endingTime: Calendar,
                        mode: Int,
                    ) {
                        AgentLog
                            .i(TAG, "setLocalReservationCharge $enable $mode")
                    }

                    /**
                     * The callback is not stored, so reservation results never reach it.
                     */
                    override fun registerReservationChrgnCb(callback: ICharging.IReservationChargeCallback) {
                        AgentLog
                            .i(TAG, "registerReservationChrgnCb")
                    }

                    override fun unRegisterReservationChrgnCb(callback: ICharging.IReservationChargeCallback) {
                        AgentLog
                            .i(TAG, "unRegisterReservationChrgnCb")
                    }


                }
            }

        }
    }

    /**
     * Logs, then returns null, so no key manager is offered.
     */
    override fun getCarKeyManager(): ICarKey? {
        AgentLog.i(TAG, "getCarKeyManager")
        return null
    }

    /**
     * User profiles behave the same way: logged, then null.
     */
    override fun getUserProfileManager(): IUserProfile? {
        AgentLog.i(TAG, "getUserProfileManager")
        return null
    }

    override fun getCarCryptoManager(): ICarCrypto? {
        TODO("Not yet implemented")
    }

    /**
     * Creates a new sensor object per call. Registrations log and return true, but no listener is
     * ever fed a value.
     */
    override fun getSensorManager(): ISensor? {
        return object : ISensor {
            override fun registerListener(
                listener: ISensor.ISensorListener,
                sensorType: Int,
            ): Boolean {
                AgentLog.i(TAG, "registerListener")
                return true
            }

            /**
             * For sensor type 3 and rate 1 the log reads "registerSensorListener2 SensorType:3
             * Rate1", with no separator after Rate.
             */
            override fun registerListener(
                listener: ISensor.ISensorListener,
                sensorType: Int,
                rate: Int,
            ): Boolean {
                AgentLog
                    .i(TAG, "registerSensorListener2 SensorType:$sensorType Rate$rate")
                return true
            }

            /**
             * Removes nothing, since no listener was stored; the log text differs from the method
             * name.
             */
            override fun unregisterListener(listener: ISensor.ISensorListener) {
                AgentLog.i(TAG, "unregisterSensorListener2")
            }

            /**
             * Reports active for any sensor type, whether or not a listener was registered for it.
             */
            override fun isSensorSupported(sensorType: Int): FunctionStatus? {
                return FunctionStatus.active
            }

            override fun getSensorGroupLatestValue(groupId: Int): ISensorGroupValue? {
                TODO("Not yet implemented")
            }

            override fun getMountAngle(): ISensorGroup.IMountAngle? {
                TODO("Not yet implemented")
            }

            /**
             * Returns 50f for any sensor type, while getSensorEvent returns 50 as an Int.
             */
            override fun getSensorLatestValue(sensorType: Int): Float {
                return 50f
            }

            override fun getSensorEvent(sensorType: Int): Int {
                return 50
            }


        }

    }

    override fun getPrivateLockManager(): IPrivateLock? {
        TODO("Not yet implemented")
    }
}
