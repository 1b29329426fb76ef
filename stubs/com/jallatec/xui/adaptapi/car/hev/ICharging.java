// Stand-in for the car maker's adapt-API interface car.hev.ICharging (vendor SDK on the head unit):
// charging times and the local charge reservation, answered through IReservationChargeCallback.
// Members as the app calls or overrides them.
package com.jallatec.xui.adaptapi.car.hev;

import java.util.Calendar;

public interface ICharging {

    void registerListener(IChargingListener listener);

    void unregisterListener(IChargingListener listener);

    boolean setChargingTimeSetting(int settingType, Calendar[] calendars);

    Calendar[] getChargingTimeSetting(int settingType);

    boolean setPreChargingTime(Calendar startingTime, Calendar endingTime);

    Calendar[] getPreChargingTime();

    /**
     * Returns nothing; the answer arrives through IReservationChargeCallback.onGetReservationChrgnCb.
     */
    void getLocalReservationCharge();

    /**
     * Returns nothing; the outcome arrives through IReservationChargeCallback.onSetReservationChrgnCb.
     */
    void setLocalReservationCharge(int chrgType, Calendar startingTime, Calendar endingTime, int endCondition);

    void registerReservationChrgnCb(IReservationChargeCallback callback);

    void unRegisterReservationChrgnCb(IReservationChargeCallback callback);

    interface IChargingListener {
    }

    interface IReservationChargeCallback {
        void onSetReservationChrgnCb(int status);

        void onGetReservationChrgnCb(int chrgType, Calendar startingTime, Calendar endingTime, int endCondition);
    }
}
