// Stand-in for the car maker's adapt-API interface car.ICar (vendor SDK on the head unit): the car's
// managers. Members as the app's two ICarImpl classes override them.
package com.jallatec.xui.adaptapi.car;

import com.jallatec.xui.adaptapi.car.base.ICarFunction;
import com.jallatec.xui.adaptapi.car.base.ICarInfo;
import com.jallatec.xui.adaptapi.car.crypto.ICarCrypto;
import com.jallatec.xui.adaptapi.car.diagnostics.IDiagnostics;
import com.jallatec.xui.adaptapi.car.hev.IHev;
import com.jallatec.xui.adaptapi.car.privatelock.IPrivateLock;
import com.jallatec.xui.adaptapi.car.sensor.ISensor;
import com.jallatec.xui.adaptapi.car.userprofile.ICarKey;
import com.jallatec.xui.adaptapi.car.userprofile.IUserProfile;

public interface ICar {

    IDiagnostics getDiagnosticManager();

    ICarInfo getCarInfoManager();

    ICarFunction getICarFunction();

    IHev getHevManager();

    ICarKey getCarKeyManager();

    IUserProfile getUserProfileManager();

    ICarCrypto getCarCryptoManager();

    ISensor getSensorManager();

    IPrivateLock getPrivateLockManager();
}
