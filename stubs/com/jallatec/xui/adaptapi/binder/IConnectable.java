// Stand-in for the car maker's adapt-API interface binder.IConnectable (vendor SDK on the head unit):
// a service connection the app connects to and watches. Members as the app calls or overrides them.
package com.jallatec.xui.adaptapi.binder;

public interface IConnectable {

    void connect();

    void disconnect();

    void registerConnectWatcher(IConnectWatcher connectWatcher);

    void unregisterConnectWatcher();

    interface IConnectWatcher {
        void onConnected();

        void onDisConnected();
    }
}
