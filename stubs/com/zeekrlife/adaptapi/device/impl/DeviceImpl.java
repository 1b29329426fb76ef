// Stand-in for the car maker's device API class com.zeekrlife.adaptapi.device.impl.DeviceImpl (vendor SDK
// on the head unit), which app.car.DeviceApiHolder creates by reflection for the VIN. This one is
// backed by the car stand-in (standin.car.StandInCar): create(Context) gives null while that car is
// unreachable, and getVin() reads its VIN.
package com.zeekrlife.adaptapi.device.impl;

import android.content.Context;

import com.jallatec.xui.adaptapi.binder.IConnectable;
import com.jallatec.xui.adaptapi.device.Device;

import standin.car.StandInCar;

public class DeviceImpl implements Device, IConnectable {

    private final StandInCar car;

    private final IConnectable connection;

    public DeviceImpl() {
        car = StandInCar.get();
        connection = car.newDeviceConnection();
    }

    public static DeviceImpl create(Context context) {
        return StandInCar.get().isReachable() ? new DeviceImpl() : null;
    }

    public String getVin() {
        return car.getVin();
    }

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
}
