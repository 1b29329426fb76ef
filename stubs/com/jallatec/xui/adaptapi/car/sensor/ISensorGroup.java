// Stand-in for the car maker's adapt-API interface car.sensor.ISensorGroup (vendor SDK on the head
// unit); the app only uses its nested IMountAngle as a return type.
package com.jallatec.xui.adaptapi.car.sensor;

public interface ISensorGroup {

    interface IMountAngle {
    }
}
