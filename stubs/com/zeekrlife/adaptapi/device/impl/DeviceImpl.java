// Stand-in for the car maker's fallback device API class com.zeekrlife.adaptapi.device.impl.DeviceImpl
// (vendor SDK on the head unit), which app.car.DeviceApiHolder creates by reflection for the VIN. Like
// the first device class it is backed by the car stand-in (standin.car.StandInCar): create(Context)
// gives null while that car is unreachable, and getVin() reads its VIN.
package com.zeekrlife.adaptapi.device.impl;

import android.content.Context;

import standin.car.StandInCar;

public class DeviceImpl extends com.drataza.adaptapi.device.impl.DeviceImpl {

    public static DeviceImpl create(Context context) {
        return StandInCar.get().isReachable() ? new DeviceImpl() : null;
    }
}
