// Stand-in for the car maker's adapt-API interface car.hev.IHev (vendor SDK on the head unit): the
// hybrid/EV managers. Members as the app calls or overrides them.
package com.jallatec.xui.adaptapi.car.hev;

public interface IHev {

    ITripData getTripData();

    IBrateNix getBrateNix();

    ICharging getChargingManager();
}
