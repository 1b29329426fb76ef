// Stand-in for the car maker's adapt-API interface car.base.ICarInfo (vendor SDK on the head unit);
// the app only uses it as a return type.
package com.jallatec.xui.adaptapi.car.base;

public interface ICarInfo {
}
