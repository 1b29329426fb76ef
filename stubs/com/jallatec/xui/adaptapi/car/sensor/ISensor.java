// Stand-in for the car maker's adapt-API interface car.sensor.ISensor (vendor SDK on the head unit):
// sensor readings and listeners. Members as the app calls or overrides them.
package com.jallatec.xui.adaptapi.car.sensor;

import com.jallatec.xui.adaptapi.FunctionStatus;

public interface ISensor {

    boolean registerListener(ISensorListener listener, int sensorType);

    boolean registerListener(ISensorListener listener, int sensorType, int rate);

    void unregisterListener(ISensorListener listener);

    FunctionStatus isSensorSupported(int sensorType);

    ISensorGroupValue getSensorGroupLatestValue(int groupId);

    ISensorGroup.IMountAngle getMountAngle();

    float getSensorLatestValue(int sensorType);

    int getSensorEvent(int sensorType);

    interface ISensorListener {
        void onSensorValueChanged(int sensor, float value);

        void onSensorSupportChanged(int sensor, FunctionStatus functionStatus);

        void onSensorEventChanged(int sensor, int value);
    }
}
