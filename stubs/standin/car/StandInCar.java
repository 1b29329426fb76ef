// Stand-in for the car behind the car maker's adapt API (a device that no machine here has). It is
// what com.jallatec.xui.adaptapi.car.Car.create(Context) returns, and the DeviceImpl stand-ins read
// their VIN and reachability from it. It keeps the car's state and answers from it: values start
// from the properties file named by the system property "car.values" (keys: vin, sensor.<id>,
// sensor.<id>.support, function.<id>[.<zone>] and function.<id>.support; ids decimal or 0x-hex).
package standin.car;

import com.jallatec.xui.adaptapi.FunctionStatus;
import com.jallatec.xui.adaptapi.binder.IConnectable;
import com.jallatec.xui.adaptapi.car.ICar;
import com.jallatec.xui.adaptapi.car.base.ICarFunction;
import com.jallatec.xui.adaptapi.car.base.ICarInfo;
import com.jallatec.xui.adaptapi.car.crypto.ICarCrypto;
import com.jallatec.xui.adaptapi.car.diagnostics.IDiagnostics;
import com.jallatec.xui.adaptapi.car.hev.BrateNixInfo;
import com.jallatec.xui.adaptapi.car.hev.IBrateNix;
import com.jallatec.xui.adaptapi.car.hev.ICharging;
import com.jallatec.xui.adaptapi.car.hev.IHev;
import com.jallatec.xui.adaptapi.car.hev.ITripData;
import com.jallatec.xui.adaptapi.car.privatelock.IPrivateLock;
import com.jallatec.xui.adaptapi.car.sensor.ISensor;
import com.jallatec.xui.adaptapi.car.sensor.ISensorGroup;
import com.jallatec.xui.adaptapi.car.sensor.ISensorGroupValue;
import com.jallatec.xui.adaptapi.car.userprofile.ICarKey;
import com.jallatec.xui.adaptapi.car.userprofile.IUserProfile;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StandInCar implements ICar, IConnectable {

    /** System property naming the properties file the values start from. */
    public static final String VALUES_PROPERTY = "car.values";

    private static final String DEFAULT_VIN = "LSTANDIN000000001";

    /** A call without a zone reads and writes this zone. */
    private static final int NO_ZONE = 0;

    private static final StandInCar CAR = new StandInCar();

    private final Object lock = new Object();

    private final Map<Long, Double> functionValues = new HashMap<>();
    private final Map<Integer, FunctionStatus> functionSupport = new HashMap<>();
    private final Map<Integer, Float> sensorValues = new HashMap<>();
    private final Map<Integer, FunctionStatus> sensorSupport = new HashMap<>();
    private String vin = DEFAULT_VIN;
    private BrateNixInfo brateNixInfo = new BrateNixInfo();
    private int reservationType;
    private Calendar reservationStart;
    private Calendar reservationEnd;
    private int reservationEndCondition;

    private final List<SensorListener> sensorListeners = new CopyOnWriteArrayList<>();
    private final List<FunctionWatcher> functionWatchers = new CopyOnWriteArrayList<>();
    private final List<IBrateNix.Callback> brateNixCallbacks = new CopyOnWriteArrayList<>();
    private final List<ICharging.IReservationChargeCallback> reservationCallbacks = new CopyOnWriteArrayList<>();

    private volatile boolean reachable = true;
    private volatile boolean answering = true;
    private volatile Connection connection = new Connection(this);
    private final List<Connection> deviceConnections = new CopyOnWriteArrayList<>();

    private final Functions functions = new Functions();
    private final Sensors sensors = new Sensors();
    private final BrateNix brateNix = new BrateNix();
    private final Charging charging = new Charging();
    private final Hev hev = new Hev();

    private StandInCar() {
        load();
    }

    /** The one car of this process. */
    public static StandInCar get() {
        return CAR;
    }

    // ---- test API ----

    /**
     * Forgets every value, listener, watcher and callback and the car's connect watchers, makes
     * the car reachable and answering again and re-reads the file named by
     * {@link #VALUES_PROPERTY}. Device objects keep their connections, as the app holds them.
     */
    public void reset() {
        connection.unregisterConnectWatcher();
        connection = new Connection(this);
        sensorListeners.clear();
        functionWatchers.clear();
        brateNixCallbacks.clear();
        reservationCallbacks.clear();
        reachable = true;
        answering = true;
        load();
    }

    /** A change made by the car: stores the value and tells the listeners of that sensor. */
    public void setSensorValue(int sensorType, float value) {
        storeSensorValue(sensorType, value);
    }

    /** A change made by the car: stores the value and tells the watchers of that function. */
    public void setFunctionValue(int functionId, int zone, int value) {
        storeFunctionValue(functionId, zone, value, false);
    }

    public void setBrateNixInfo(BrateNixInfo info) {
        synchronized (lock) {
            brateNixInfo = copy(info);
        }
    }

    public BrateNixInfo getBrateNixInfo() {
        synchronized (lock) {
            return copy(brateNixInfo);
        }
    }

    /** How many reservation callbacks the app has registered and not unregistered. */
    public int getReservationCallbackCount() {
        return reservationCallbacks.size();
    }

    /** What the app last set through ICharging.setLocalReservationCharge. */
    public int getReservationType() {
        synchronized (lock) {
            return reservationType;
        }
    }

    public Calendar getReservationStart() {
        synchronized (lock) {
            return (Calendar) reservationStart.clone();
        }
    }

    public Calendar getReservationEnd() {
        synchronized (lock) {
            return (Calendar) reservationEnd.clone();
        }
    }

    /** False: Car.create and DeviceImpl.create give null and connect() throws. */
    public void setReachable(boolean reachable) {
        this.reachable = reachable;
    }

    /** False: connect and the callback-answered requests are dropped, so callers time out. */
    public void setAnswering(boolean answering) {
        this.answering = answering;
    }

    /**
     * The car service goes away: the car's connection and every device connection that is up
     * report onDisConnected. A later connect() works again.
     */
    public void dropConnections() {
        connection.disconnect();
        for (Connection deviceConnection : deviceConnections) {
            deviceConnection.disconnect();
        }
    }

    public boolean isReachable() {
        return reachable;
    }

    boolean isAnswering() {
        return answering;
    }

    public String getVin() {
        synchronized (lock) {
            return vin;
        }
    }

    /** The connection of one device object; it answers from this car's state. */
    public IConnectable newDeviceConnection() {
        Connection deviceConnection = new Connection(this);
        deviceConnections.add(deviceConnection);
        return deviceConnection;
    }

    // ---- values file ----

    private void load() {
        Properties values = new Properties();
        String path = System.getProperty(VALUES_PROPERTY);
        if (path != null && !path.isEmpty()) {
            try (InputStream in = Files.newInputStream(Paths.get(path))) {
                values.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException("cannot read car values " + path, e);
            }
        }
        synchronized (lock) {
            functionValues.clear();
            functionSupport.clear();
            sensorValues.clear();
            sensorSupport.clear();
            vin = DEFAULT_VIN;
            brateNixInfo = new BrateNixInfo();
            reservationType = 0;
            reservationStart = startOfToday();
            reservationEnd = startOfToday();
            reservationEndCondition = 0;
            for (String key : values.stringPropertyNames()) {
                String value = values.getProperty(key).trim();
                String[] parts = key.split("\\.");
                if (parts.length == 1 && parts[0].equals("vin")) {
                    vin = value;
                } else if (parts.length == 2 && parts[0].equals("sensor")) {
                    sensorValues.put(Integer.decode(parts[1]), Float.parseFloat(value));
                } else if (parts.length == 3 && parts[0].equals("sensor") && parts[2].equals("support")) {
                    sensorSupport.put(Integer.decode(parts[1]), FunctionStatus.valueOf(value));
                } else if (parts.length == 2 && parts[0].equals("function")) {
                    functionValues.put(key(Integer.decode(parts[1]), NO_ZONE), Double.parseDouble(value));
                } else if (parts.length == 3 && parts[0].equals("function") && parts[2].equals("support")) {
                    functionSupport.put(Integer.decode(parts[1]), FunctionStatus.valueOf(value));
                } else if (parts.length == 3 && parts[0].equals("function")) {
                    functionValues.put(key(Integer.decode(parts[1]), Integer.decode(parts[2])), Double.parseDouble(value));
                } else {
                    throw new IllegalArgumentException("unknown key in car values " + path + ": " + key);
                }
            }
        }
    }

    private static Calendar startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    // ---- state ----

    private static long key(int functionId, int zone) {
        return ((long) functionId << 32) | (zone & 0xffffffffL);
    }

    private double functionValue(int functionId, int zone) {
        synchronized (lock) {
            Double value = functionValues.get(key(functionId, zone));
            return value == null ? 0 : value;
        }
    }

    private FunctionStatus functionStatus(int functionId) {
        synchronized (lock) {
            FunctionStatus status = functionSupport.get(functionId);
            return status == null ? FunctionStatus.active : status;
        }
    }

    private FunctionStatus sensorStatus(int sensorType) {
        synchronized (lock) {
            FunctionStatus status = sensorSupport.get(sensorType);
            return status == null ? FunctionStatus.active : status;
        }
    }

    private float sensorValue(int sensorType) {
        synchronized (lock) {
            Float value = sensorValues.get(sensorType);
            return value == null ? 0f : value;
        }
    }

    private void storeFunctionValue(int functionId, int zone, double value, boolean customize) {
        Double old;
        synchronized (lock) {
            old = functionValues.put(key(functionId, zone), value);
        }
        if (old != null ? old == value : value == 0) {
            return;
        }
        for (FunctionWatcher registration : functionWatchers) {
            if (registration.watches(functionId)) {
                if (customize) {
                    registration.watcher.onCustomizeFunctionValueChanged(functionId, zone, (float) value);
                } else {
                    registration.watcher.onFunctionValueChanged(functionId, zone, (int) value);
                }
            }
        }
    }

    private void storeSensorValue(int sensorType, float value) {
        Float old;
        synchronized (lock) {
            old = sensorValues.put(sensorType, value);
        }
        if (old != null ? old == value : value == 0f) {
            return;
        }
        for (SensorListener registration : sensorListeners) {
            if (registration.sensorType == sensorType) {
                registration.listener.onSensorValueChanged(sensorType, value);
                registration.listener.onSensorEventChanged(sensorType, (int) value);
            }
        }
    }

    private static Calendar copy(Calendar calendar) {
        return calendar == null ? null : (Calendar) calendar.clone();
    }

    private static BrateNixInfo copy(BrateNixInfo info) {
        BrateNixInfo result = new BrateNixInfo();
        result.isCycle = info.isCycle;
        result.mBratenixCycleSwitch = info.mBratenixCycleSwitch;
        if (info.mBrateNixTimeSet != null) {
            for (BrateNixInfo.BrateNixOneDay day : info.mBrateNixTimeSet) {
                BrateNixInfo.BrateNixOneDay dayCopy = null;
                if (day != null) {
                    dayCopy = new BrateNixInfo.BrateNixOneDay();
                    dayCopy.mDay = day.mDay;
                    dayCopy.mSelectedSts = day.mSelectedSts;
                    dayCopy.mTravelTime = copy(day.mTravelTime);
                }
                result.mBrateNixTimeSet.add(dayCopy);
            }
        } else {
            result.mBrateNixTimeSet = null;
        }
        result.mBrateNixChargeValleyTimeSwitch = info.mBrateNixChargeValleyTimeSwitch;
        if (info.mBrateNixChargeValleyTime != null) {
            result.mBrateNixChargeValleyTime = new BrateNixInfo.BrateNixChargeValleyTime();
            result.mBrateNixChargeValleyTime.mStartTime = copy(info.mBrateNixChargeValleyTime.mStartTime);
            result.mBrateNixChargeValleyTime.mEndTime = copy(info.mBrateNixChargeValleyTime.mEndTime);
        }
        result.mBattPreHeatgSts = info.mBattPreHeatgSts;
        result.mBattPreHeatgLevel = info.mBattPreHeatgLevel;
        result.mBratenixClimaSts = info.mBratenixClimaSts;
        if (info.mBratenixTemporary != null) {
            result.mBratenixTemporary = new BrateNixInfo.BrateNixTemporary();
            result.mBratenixTemporary.mTemporarySwitch = info.mBratenixTemporary.mTemporarySwitch;
            result.mBratenixTemporary.mTemporaryTime = copy(info.mBratenixTemporary.mTemporaryTime);
        }
        return result;
    }

    // ---- IConnectable ----

    @Override
    public void connect() {
        connection.connect();
    }

    @Override
    public void disconnect() {
        connection.disconnect();
    }

    @Override
    public void registerConnectWatcher(IConnectWatcher connectWatcher) {
        connection.registerConnectWatcher(connectWatcher);
    }

    @Override
    public void unregisterConnectWatcher() {
        connection.unregisterConnectWatcher();
    }

    // ---- ICar: this car has function values, sensors and the hev managers, nothing else ----

    @Override
    public IDiagnostics getDiagnosticManager() {
        return null;
    }

    @Override
    public ICarInfo getCarInfoManager() {
        return null;
    }

    @Override
    public ICarFunction getICarFunction() {
        return functions;
    }

    @Override
    public IHev getHevManager() {
        return hev;
    }

    @Override
    public ICarKey getCarKeyManager() {
        return null;
    }

    @Override
    public IUserProfile getUserProfileManager() {
        return null;
    }

    @Override
    public ICarCrypto getCarCryptoManager() {
        return null;
    }

    @Override
    public ISensor getSensorManager() {
        return sensors;
    }

    @Override
    public IPrivateLock getPrivateLockManager() {
        return null;
    }

    private static final class SensorListener {
        final ISensor.ISensorListener listener;
        final int sensorType;

        SensorListener(ISensor.ISensorListener listener, int sensorType) {
            this.listener = listener;
            this.sensorType = sensorType;
        }
    }

    private static final class FunctionWatcher {
        final ICarFunction.IFunctionValueWatcher watcher;
        /** Null: every function. */
        final int[] functionIds;

        FunctionWatcher(ICarFunction.IFunctionValueWatcher watcher, int[] functionIds) {
            this.watcher = watcher;
            this.functionIds = functionIds;
        }

        boolean watches(int functionId) {
            if (functionIds == null) {
                return true;
            }
            for (int id : functionIds) {
                if (id == functionId) {
                    return true;
                }
            }
            return false;
        }
    }

    private final class Functions implements ICarFunction {

        private boolean watch(IFunctionValueWatcher watcher, int[] functionIds) {
            if (watcher == null) {
                return false;
            }
            if (functionIds != null) {
                for (int id : functionIds) {
                    if (functionStatus(id) == FunctionStatus.notavailable) {
                        return false;
                    }
                }
            }
            functionWatchers.add(new FunctionWatcher(watcher, functionIds));
            return true;
        }

        @Override
        public boolean registerFunctionValueWatcher(IFunctionValueWatcher watcher) {
            return false;
        }

        @Override
        public boolean registerFunctionValueWatcher(int functionId, IFunctionValueWatcher watcher) {
            return watch(watcher, new int[]{functionId});
        }

        @Override
        public boolean registerFunctionValueWatcher(int[] functionIds, IFunctionValueWatcher watcher) {
            return false;
        }

        @Override
        public boolean unregisterFunctionValueWatcher(IFunctionValueWatcher watcher) {
            boolean removed = false;
            for (FunctionWatcher registration : functionWatchers) {
                if (registration.watcher == watcher) {
                    removed |= functionWatchers.remove(registration);
                }
            }
            return removed;
        }

        @Override
        public FunctionStatus isFunctionSupported(int functionId) {
            return functionStatus(functionId);
        }

        @Override
        public FunctionStatus isFunctionSupported(int functionId, int zone) {
            return functionStatus(functionId);
        }

        @Override
        public FunctionStatus isFunctionSupported(int functionId, int zone, int value) {
            return functionStatus(functionId);
        }

        @Override
        public int[] getSupportedFunctionZones(int functionId) {
            return null;
        }

        /** The car has no list of allowed values, so none is offered. */
        @Override
        public int[] getSupportedFunctionValue(int functionId) {
            return new int[0];
        }

        @Override
        public int[] getSupportedFunctionValue(int functionId, int zone) {
            return new int[0];
        }

        @Override
        public int getFunctionValue(int functionId) {
            return getFunctionValue(functionId, NO_ZONE);
        }

        @Override
        public int getFunctionValue(int functionId, int zone) {
            return (int) functionValue(functionId, zone);
        }

        @Override
        public boolean setFunctionValue(int functionId, int value) {
            return setFunctionValue(functionId, NO_ZONE, value);
        }

        /** Only an active function takes a value. */
        @Override
        public boolean setFunctionValue(int functionId, int zone, int value) {
            if (functionStatus(functionId) != FunctionStatus.active) {
                return false;
            }
            storeFunctionValue(functionId, zone, value, false);
            return true;
        }

        @Override
        public float getCustomizeFunctionValue(int functionId) {
            return getCustomizeFunctionValue(functionId, NO_ZONE);
        }

        @Override
        public float getCustomizeFunctionValue(int functionId, int zone) {
            return (float) functionValue(functionId, zone);
        }

        @Override
        public boolean setCustomizeFunctionValue(int functionId, float value) {
            return setCustomizeFunctionValue(functionId, NO_ZONE, value);
        }

        @Override
        public boolean setCustomizeFunctionValue(int functionId, int zone, float value) {
            if (functionStatus(functionId) != FunctionStatus.active) {
                return false;
            }
            storeFunctionValue(functionId, zone, value, true);
            return true;
        }
    }

    private final class Sensors implements ISensor {

        @Override
        public boolean registerListener(ISensorListener listener, int sensorType) {
            if (listener == null || sensorStatus(sensorType) == FunctionStatus.notavailable) {
                return false;
            }
            sensorListeners.add(new SensorListener(listener, sensorType));
            return true;
        }

        /** The stand-in reports every change at once, so the rate changes nothing. */
        @Override
        public boolean registerListener(ISensorListener listener, int sensorType, int rate) {
            return registerListener(listener, sensorType);
        }

        @Override
        public void unregisterListener(ISensorListener listener) {
        }

        @Override
        public FunctionStatus isSensorSupported(int sensorType) {
            return sensorStatus(sensorType);
        }

        @Override
        public ISensorGroupValue getSensorGroupLatestValue(int groupId) {
            return null;
        }

        @Override
        public ISensorGroup.IMountAngle getMountAngle() {
            return null;
        }

        @Override
        public float getSensorLatestValue(int sensorType) {
            return sensorValue(sensorType);
        }

        @Override
        public int getSensorEvent(int sensorType) {
            return 0;
        }
    }

    private final class Hev implements IHev {

        @Override
        public ITripData getTripData() {
            return null;
        }

        @Override
        public IBrateNix getBrateNix() {
            return brateNix;
        }

        @Override
        public ICharging getChargingManager() {
            return charging;
        }
    }

    private final class BrateNix implements IBrateNix {

        @Override
        public void registerCallback(Callback callback) {
            if (callback != null && !brateNixCallbacks.contains(callback)) {
                brateNixCallbacks.add(callback);
            }
        }

        @Override
        public void unRegisterCallback(Callback callback) {
            brateNixCallbacks.remove(callback);
        }

        @Override
        public void getBrateNix() {
            if (!answering) {
                return;
            }
            for (Callback callback : brateNixCallbacks) {
                callback.onBrateNixGetCallback(getBrateNixInfo());
            }
        }

        @Override
        public void brateNixSet(BrateNixInfo info) {
            if (!answering) {
                return;
            }
            ResponseResult result = ResponseResult.FAIL;
            if (info != null) {
                setBrateNixInfo(info);
                result = ResponseResult.SUCCESS;
            }
            for (Callback callback : brateNixCallbacks) {
                callback.onBrateNixSetCallback(result);
            }
        }
    }

    private final class Charging implements ICharging {

        @Override
        public void registerListener(IChargingListener listener) {
        }

        @Override
        public void unregisterListener(IChargingListener listener) {
        }

        @Override
        public boolean setChargingTimeSetting(int settingType, Calendar[] calendars) {
            return false;
        }

        @Override
        public Calendar[] getChargingTimeSetting(int settingType) {
            return null;
        }

        @Override
        public boolean setPreChargingTime(Calendar startingTime, Calendar endingTime) {
            return false;
        }

        @Override
        public Calendar[] getPreChargingTime() {
            return null;
        }

        @Override
        public void getLocalReservationCharge() {
            if (!answering) {
                return;
            }
            int type;
            Calendar start;
            Calendar end;
            int endCondition;
            synchronized (lock) {
                type = reservationType;
                start = reservationStart;
                end = reservationEnd;
                endCondition = reservationEndCondition;
            }
            for (IReservationChargeCallback callback : reservationCallbacks) {
                callback.onGetReservationChrgnCb(type, copy(start), copy(end), endCondition);
            }
        }

        /** Stored and answered with status 1; a missing time is refused with status 0. */
        @Override
        public void setLocalReservationCharge(int chrgType, Calendar startingTime, Calendar endingTime, int endCondition) {
            if (!answering) {
                return;
            }
            int status = 0;
            if (startingTime != null && endingTime != null) {
                synchronized (lock) {
                    reservationType = chrgType;
                    reservationStart = copy(startingTime);
                    reservationEnd = copy(endingTime);
                    reservationEndCondition = endCondition;
                }
                status = 1;
            }
            for (IReservationChargeCallback callback : reservationCallbacks) {
                callback.onSetReservationChrgnCb(status);
            }
        }

        @Override
        public void registerReservationChrgnCb(IReservationChargeCallback callback) {
            if (callback != null && !reservationCallbacks.contains(callback)) {
                reservationCallbacks.add(callback);
            }
        }

        @Override
        public void unRegisterReservationChrgnCb(IReservationChargeCallback callback) {
            reservationCallbacks.remove(callback);
        }
    }
}
