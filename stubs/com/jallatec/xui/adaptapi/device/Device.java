// Stand-in for the car maker's adapt-API type device.Device (vendor SDK on the head unit); the app
// only uses it as a type.
package com.jallatec.xui.adaptapi.device;

public interface Device {
}
