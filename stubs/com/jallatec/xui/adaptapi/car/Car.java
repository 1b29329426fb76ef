// Stand-in for the car maker's adapt-API class car.Car (vendor SDK on the head unit), whose static
// create(Context) gives the car. Here it gives the stand-in car (standin.car.StandInCar), or null
// when that car is set unreachable.
package com.jallatec.xui.adaptapi.car;

import android.content.Context;

import standin.car.StandInCar;

public final class Car {

    private Car() {
    }

    public static ICar create(Context context) {
        StandInCar car = StandInCar.get();
        return car.isReachable() ? car : null;
    }
}
